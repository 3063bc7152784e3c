package callbacks;

import ads.util.AdListeners;
import app.sdk.newcomer.base.result.CheckInDialog;

/** Listener of the check-in popup's interaction ad: when it is gone, the popup gets the result. */
public class AdListener implements AdListeners.BannerListener {
    private final CheckInDialog dialog;

    public AdListener(CheckInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        dialog.onAdResult(isShow);
    }
}
