/*
 * Carries the parameters of one ad request for QfqAdLoader's AdConfig-based methods. Every field
 * is private and has only a getter here. isInvalid is the one check a loader can make before it
 * starts, and it looks only at the activity and the primary code.
 */
package vch.qqf.common.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * 一次广告请求的参数。
 */
public class AdConfig {

    /**
     * A strong reference, so a config kept after its screen closes keeps that activity reachable.
     */
    private Activity activity;
    private ViewGroup container;
    private String adCode;
    private String adCode2;
    private int adType;
    private boolean vertical;
    private boolean autoCache;
    private boolean autoBackup;
    private boolean loadMixVideo;
    private boolean loadFullScreenVideo;
    private int dialogType;
    private String text1;
    private String text2;
    private String preDesc;
    private int number;
    private String unit;

    /**
     * 页面已销毁或没有广告码时无法加载。
     */
    public boolean isInvalid() {
        // A null or finishing activity makes the config invalid, and so does a null or empty
        // adCode, since TextUtils.isEmpty covers both. adCode2 and the container are not checked,
        // so a config that passes can still have a null container.
        return activity == null || activity.isFinishing() || TextUtils.isEmpty(adCode);
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdCode2() {
        return adCode2;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    public boolean isLoadMixVideo() {
        return loadMixVideo;
    }

    public boolean isLoadFullScreenVideo() {
        return loadFullScreenVideo;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getPreDesc() {
        return preDesc;
    }

    public int getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }
}
