package adrequest;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.model.BackUrlInfo;

import app.bridge.AppUtils;
import popup.config.AdDialog;

/**
 * One ad request as the ad service runs it: the host activity, the ad code (and a second code), the
 * container, size and display options taken from the caller's AdDialog; the rest keeps its defaults.
 * Also built from an ad id alone (Builder) for a network's own request.
 */
public class AdRequest {
    private final Activity activity;
    private ViewGroup container;
    private String adCode;
    private String sourceTag;
    private int width;
    private int height;
    private boolean fullScreen;
    private boolean removeIfClicked;
    private BackUrlInfo backUrlInfo;

    public AdRequest(Activity activity) {
        this.activity = activity;
    }

    public AdRequest(AdDialog dialog) {
        this(dialog.getActivity());
        View view = dialog.getContainer();
        container = view instanceof ViewGroup ? (ViewGroup) view : null;
        adCode = dialog.getCode();
        sourceTag = dialog.getSecondCode();
        width = dialog.getImageWidth();
        height = dialog.getImageHeight();
        fullScreen = dialog.isFullscreen();
        removeIfClicked = dialog.isRemoveIfClicked();
    }

    public void setPosition(String adCode) {
        this.adCode = adCode;
    }

    /** No host page to show on, or no ad code. */
    public boolean isInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed() || TextUtils.isEmpty(adCode);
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

    public String getSourceTag() {
        return sourceTag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isPreload() {
        return false;
    }

    public int getAdType() {
        return 0;
    }

    public int getFeedType() {
        return 0;
    }

    /** Whether a clicked ad is taken out of its container (the dialog's remove-if-clicked flag). */
    public boolean getAdCount() {
        return removeIfClicked;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getTime() {
        return null;
    }

    public String getTopText() {
        return null;
    }

    public String getTopData() {
        return null;
    }

    public String getUserId() {
        return AppUtils.getUserId();
    }

    public String getSlotCode() {
        return adCode;
    }

    public int getSlotIndex() {
        return 0;
    }

    public int getInteractionType() {
        return 0;
    }

    public boolean isCached() {
        return false;
    }

    public boolean isCacheable() {
        return false;
    }

    public boolean isAutoPlay() {
        return true;
    }

    public boolean isVertical() {
        return true;
    }

    public boolean isFullScreenVideo() {
        return false;
    }

    public boolean isInteractionVideo() {
        return false;
    }

    public boolean isClearOnDismiss() {
        return false;
    }

    /** A failed request is not tried again. */
    public boolean canRetry() {
        return false;
    }

    public void reset() {
    }

    public void setListeners(Object first, Object second) {
    }

    public static class Builder {
        private final AdRequest request = new AdRequest((Activity) null);

        public Builder(String adId) {
            request.adCode = adId;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            request.backUrlInfo = backUrlInfo;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
