/*
 * Forwards each MediaListener event to a replaceable delegate. Each event is dropped when no
 * delegate is set, and any Exception the delegate throws is logged instead of being passed to the
 * caller.
 */
package ad.interaction;

import logging.DebugLog;
import adrequest.AdError2;

/**
 * 自定义视频监听器桥接实现。
 * <p>
 * 将视频事件转发给设置的 {@link MediaListener}，转发中出现的异常只记录日志。
 * </p>
 *
 * @see MediaListener
 */
public class CustomMediaListener implements MediaListener {

    /** 实际接收事件的监听器 */
    public MediaListener listener;

    /** 设置实际接收事件的监听器 */
    public void setListener(MediaListener callbackListener) {
        // The field is public, so it can also be set directly; passing null stops forwarding.
        this.listener = callbackListener;
    }

    @Override
    public void onVideoCached() {
        // The field is read on every event, so a listener swapped in later receives every later
        // event; only Exception is caught, so an Error still propagates.
        try {
            if (this.listener != null) {
                this.listener.onVideoCached();
            }
        } catch (Exception e) {
            // An exception with no message is logged as the text "null", because the string
            // concatenation turns a null message into that word.
            DebugLog.log("CustomMediaListener", "" + e.getMessage());
        }
    }

    @Override
    public void onVideoPause() {
        try {
            if (this.listener != null) {
                this.listener.onVideoPause();
            }
        } catch (Exception e) {
            DebugLog.log("CustomMediaListener", "" + e.getMessage());
        }
    }

    @Override
    public void onVideoStart() {
        try {
            if (this.listener != null) {
                this.listener.onVideoStart();
            }
        } catch (Exception e) {
            DebugLog.log("CustomMediaListener", "" + e.getMessage());
        }
    }

    @Override
    public void onVideoError() {
        try {
            if (this.listener != null) {
                this.listener.onVideoError();
            }
        } catch (Exception e) {
            DebugLog.log("CustomMediaListener", "" + e.getMessage());
        }
    }

    @Override
    public void onVideoInfo(AdError2 errInfo) {
        try {
            if (this.listener != null) {
                this.listener.onVideoInfo(errInfo);
            }
        } catch (Exception e) {
            DebugLog.log("CustomMediaListener", "" + e.getMessage());
        }
    }

    @Override
    public void onVideoComplete() {
        try {
            if (this.listener != null) {
                this.listener.onVideoComplete();
            }
        } catch (Exception e) {
            DebugLog.log("CustomMediaListener", "" + e.getMessage());
        }
    }

    public void onVideoProgress(long current, long total) {
    }
}
