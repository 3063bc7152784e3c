/*
 * Adapts an AnyThink splash ad to the app's SplashAd interface by acting as the RequestExecutor of
 * a CachedRequestQueue. execute loads an ATSplashAd with a load-phase listener that reports only
 * success or failure back to the queue. deliver and deliverError receive either a loaded ad or an
 * error together with a caller's SplashListener. showSplash records the container, rejects a
 * missing or hidden one, and enqueues this adapter with the listener. On deliver, a display-phase
 * listener is put into the ad by reflection, so show, click and dismiss events update
 * reportBuilder, go to AdTracker and reach the caller; the shown flag and container are shared
 * across these stages.
 */
package app.ads6;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.config.AdInfo2;

import app.build.StringDecoder;
import app.ads3.ResultCallback;
import app.ads4.GuideBridge;
import app.device2.AdUtils;
import adsdk.ActionHandler;
import adsdk.SplashAd;
import tracking.AdTracker;

/**
 * AnyThink 开屏广告适配器
 */

public class SplashAdAdapter extends BaseAdPresenter implements SplashAd, ActionHandler, CachedRequestQueue.RequestExecutor<ATSplashAd, SplashAd.SplashListener> {

    /**
     * Reassigned by every execute call; deliver works on the ad it is handed rather than on this
     * field.
     */
    public ATSplashAd splashAd;
    /**
     * 广告容器视图
     */
    private ViewGroup container;
    /**
     * 广告请求超时时间（毫秒），10 秒
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * 预加载请求队列，管理开屏广告的缓存与回调
     */
    private CachedRequestQueue loader;
    /**
     * 开屏广告是否已经展示过
     */
    private boolean shown;

    /**
     * 构造方法
     *
     * @param params  广告请求参数
     * @param adInfo  广告信息
     * @param aId     未使用
     * @param context Activity 上下文
     */
    public SplashAdAdapter(AdRequestParams params, AdInfo2 adInfo, String aId, Activity context) {
        super(params, adInfo, context, false);

        // Starts false so the first deliver can display; deliver sets it true after showing, and
        // later deliver calls then return early.
        shown = false;
        // 创建事件上报构建器
        reportBuilder = AdEventBuilder.create(params, 1, getAdInfo());

        String platformName = getAdInfo().getChannel();
        String placementName = getAdInfo().getAdId();
        // The ad id may be null, so the queue is given an empty placement name instead, never
        // null.
        if (placementName == null) {
            placementName = "";
        }

        // 初始化预加载队列
        loader = new CachedRequestQueue<>(platformName, 1, placementName);
    }

    // ===================== 展示阶段的回调监听器 =====================
    private ATSplashExListener createListener(final SplashAd.SplashListener splashListener) {
        // A fresh listener is built for each deliver call; only onAdShow, onAdClick and
        // onAdDismiss act, because load results were already handled by the listener passed in
        // execute.
        return new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean b) {

            }

            @Override
            public void onNoAdError(AdError adError) {

            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                AdUtils.Logger.logInfo(StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                String sessionId = entity.getShowId();
                String encodedId = String.valueOf(entity.getEcpm());
                String networkName = AdUtils.AppUtils.getNameForCode(entity.getNetworkFirmId());
                
                // Runs before the request id and report are built, so reportBuilder already
                // carries the served network, placement and eCPM when the show event is sent.
                applyAdInfo(SplashAdAdapter.this,entity);
                
                // Computed once and reused for both the tracker and the show report, so the two
                // share the same id.
                String requestId = resolveRequestId(networkName, sessionId);
                AdTracker.getInstance().trackShow(requestId, 3, encodedId, networkName);
                
                // 收集展示事件信息
                Map<String, Object> viewInfo = GuideBridge.getViewInfo(getContainer(SplashAdAdapter.this),
                        reportBuilder.getPlatform());
                reportBuilder.collectInfo(viewInfo);
                // 上报广告展示事件
                reportAction(reportBuilder,
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}), "", requestId);

                // 触发外部监听器展示回调
                if (splashListener != null) {
                    // The caller is told of the show only after deliver has marked this adapter as
                    // shown.
                    if (isShown(SplashAdAdapter.this)) {
                        String newValue;
                        try {
                            // Round-trips the eCPM through a double; if parsing fails the caller
                            // gets "0.0" (the result of String.valueOf(0.00)) instead of an
                            // exception.
                            newValue = String.valueOf(Double.parseDouble(encodedId));
                        } catch (Exception e) {
                            newValue = String.valueOf(0.00);
                        }
                        splashListener.onAdShow(entity.getNetworkPlacementId(), newValue);
                    }
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                // The click is reported first, the caller notified next, and the tracker called
                // last, with a request id derived the same way as on show.
                applyAdInfo(SplashAdAdapter.this,entity);
                // 上报广告点击事件
                SplashAdAdapter.this.reportSimple(SplashAdAdapter.this.reportBuilder
                        , StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");

                if (splashListener != null) {
                    splashListener.onAdClicked();
                }
                String sessionId = entity.getShowId();
                String networkName = AdUtils.AppUtils.getNameForCode(entity.getNetworkFirmId());
                String requestId = resolveRequestId(networkName, sessionId);
                AdTracker.getInstance().trackClick(requestId, 3, networkName);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo p1) {
                AdUtils.Logger.logInfo(StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                applyAdInfo(SplashAdAdapter.this,entity);
                // 上报开屏广告关闭事件
                SplashAdAdapter.this.reportSimple(SplashAdAdapter.this.reportBuilder
                        , StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");

                // Every dismissal reaches the caller as onTimeout; this listener has no separate
                // close callback.
                if (splashListener != null) {
                    // 通知外部开屏广告超时或自动关闭
                    splashListener.onTimeout();
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onAdLoadTimeout() {

            }
        };
    }

    // ===================== 数据上报辅助方法 =====================

    /**
     * 按展示的广告信息修正上报参数
     */
    private void updateEcpm(ATAdInfo entity) {
        // A null entity leaves reportBuilder unchanged.
        if (entity == null) {
            return;
        }
        // The builder is adjusted only when its current platform equals one fixed decoded value;
        // any other platform keeps the values it was created with.
        if (reportBuilder != null && StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(reportBuilder.getPlatform())) {
            String networkName = AdUtils.AppUtils.getNameForCode(entity.getNetworkFirmId());
            // An empty network name keeps the previous platform, while placement id, eCPM and
            // extra value are still overwritten below.
            if (!AdUtils.AppUtils.isNullOrEmpty(networkName)) {
                reportBuilder.platform(networkName);
            }
            String ecpm = String.valueOf(entity.getEcpm());

            reportBuilder.codeId(entity.getNetworkPlacementId()).ecpm(ecpm).extValue(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
    }

    // ===================== RequestExecutor 方法实现 =====================

    /**
     * 向底层 AnyThink SDK 发起加载请求
     *
     * @param callback 异步回调
     */
    @Override
    public void execute(final CachedRequestQueue.RequestCallback<ATSplashAd> callback) {
        AdUtils.Logger.logInfo(StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                StringDecoder.decryptString(new byte[]{}, new byte[]{}));

        // A new ATSplashAd is created on each execute call, with the 10-second TIMEOUT_MS passed
        // to the SDK constructor.
        splashAd = new ATSplashAd(getActivity(), getAdInfo().getAdId(), new ATSplashExListener() {
            @Override
            public void onAdLoadTimeout() {
                // 检查容器是否可用
                if (getContainer(SplashAdAdapter.this) != null) {
                    // 在 UI 线程执行超时回调
                    getContainer(SplashAdAdapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // Timeouts and no-fill errors both reach the queue with code
                                // 12100.
                                callback.error(12100, StringDecoder.decryptString(
                                        new byte[]{}
                                        ,
                                        new byte[]{}
                                ));
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.error(12100, StringDecoder.decryptString(
                                new byte[]{}
                                ,
                                new byte[]{}
                        ));
                    }
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                if (callback != null) {
                    // The result is keyed by the ad id and carries the splashAd field as it stands
                    // when the SDK calls back.
                    callback.onResult(getAdInfo().getAdId(), splashAd);
                }
            }

            @Override
            public void onNoAdError(final AdError error) {
                if (callback != null) {
                    // The message is formatted with the SDK code and full error info before any
                    // posting, so the Runnable captures a final string.
                    final String errorMsg = String.format(StringDecoder.decryptString(
                            new byte[]{}
                            ,
                            new byte[]{}
                    ), error.getCode(), error.getFullErrorInfo());
                    if (getContainer(SplashAdAdapter.this) != null) {
                        getContainer(SplashAdAdapter.this).post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.error(12100, errorMsg);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.error(12100, errorMsg);
                        }
                    }
                }
            }

            // Display events are ignored here; deliver puts a separate display-phase listener into
            // the ad before showing it.
            @Override
            public void onAdClick(ATAdInfo entity) {
                // 预加载阶段忽略点击事件
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                // 预加载阶段忽略展示事件
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extra) {
                // 预加载阶段忽略关闭事件
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean b) {
                // 深度链接回调
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                // 下载确认回调
            }
        }, TIMEOUT_MS, null);

        // 配置广告本地额外参数
        Map<String, Object> localExtra = new HashMap<>();
        // Width and height come from the inherited listener field, not from a showSplash argument;
        // these extras must be set before loadAd for the request to use them.
        localExtra.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), listener.getAdWidth());
        localExtra.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), listener.getAdHeight());
        localExtra.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), Boolean.TRUE);
        splashAd.setLocalExtra(localExtra);

        // 发起广告拉取请求
        splashAd.loadAd();
    }

    // ===================== 开屏展示入口 =====================

    @Override
    public void showSplash(ViewGroup view, @NonNull final SplashAd.SplashListener listener, boolean flag) {
        // The call is reported before validation, so even a rejected container produces this
        // event.
        reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");
        // Stored before the visibility check, so a hidden container is still recorded and later
        // read by the listeners.
        container = view;
        // 若容器为空或不可见，则立即回调失败
        if (view == null || view.getVisibility() != View.VISIBLE) {
            listener.onError(12100, StringDecoder.decryptString(
                    new byte[]{}
                    ,
                    new byte[]{}
            ));
            return;
        }

        // flag 为 false 时先停止队列
        if (!flag) {
            // loadSplash always passes false, so loading through it stops the queue before
            // enqueueing.
            loader.stop();
        }

        // 将本次展示请求加入预加载队列
        loader.enqueue(this, listener);
    }

    @Override
    public void loadSplash(ViewGroup view, @NonNull SplashListener loadListener) {
        showSplash(view, loadListener, false);
    }

    @Override
    public void handleSplash(@NonNull final ResultCallback cb) {
        // Registers a result callback with the queue without a container or display listener.
        loader.enqueueCallback(this, cb);
    }

    // ===================== 展示回调分发 =====================

    @Override
    public void deliver(ATSplashAd splashAd, SplashAd.SplashListener listener) {
        // Limits each adapter to one display; later deliveries are dropped silently.
        if (isShown(this)) {
            return;
        }

        // getDeclaredField searches only the runtime class itself, not its superclasses. If the
        // lookup or set fails, the stack trace is printed and show still proceeds with the
        // load-phase listener, which ignores show, click and dismiss.
        try {
            // 利用反射将展示阶段的监听器注入到 ATSplashAd 中
            Field listenerField = splashAd.getClass().getDeclaredField(StringDecoder.decryptString(
                    new byte[]{}
                    ,
                    new byte[]{}
            ));
            listenerField.setAccessible(true);
            listenerField.set(splashAd, createListener(listener));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        AdUtils.Logger.logInfo(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(
                new byte[]{}
                ,
                new byte[]{}
        ));

        // 真正显示开屏广告
        splashAd.show(getActivity(), container);
        // Set only after show returns, which is what isShown checks both in deliver and in
        // onAdShow.
        shown = true;
    }

    // ===================== 错误回调分发 =====================

    @Override
    public void deliverError(int code, String msg, SplashAd.SplashListener listener) {
        // The message is reported, and the caller always gets code 12100 whatever code was passed
        // in.
        reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                StringDecoder.decryptString(new byte[]{}, new byte[]{}), msg);
        if (listener != null) {
            listener.onError(12100, msg);
        }
    }

    /**
     * Returns a fixed constant and reads no state.
     */
    public static int traceStep() {
        return 1544039463;
    }

    @Override
    public void destroy() {

    }

    /**
     * Static accessors let the anonymous listeners read this adapter's shown flag and container;
     * applyAdInfo forwards to updateEcpm.
     */
    public static boolean isShown(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.shown;
    }

    public static ViewGroup getContainer(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.container;
    }

    public static void applyAdInfo(SplashAdAdapter adapter, ATAdInfo entity) {
        adapter.updateEcpm(entity);
    }
}
