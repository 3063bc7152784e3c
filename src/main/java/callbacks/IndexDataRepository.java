package callbacks;

import ads.util.AdListeners;
import app.sdk.newcomer.base.result.CheckInDialog;

/**
 * Listener of the check-in popup's second reward ad: when it is gone, the popup submits the
 * check-in for the task id (or closes when there was no reward).
 */
public class IndexDataRepository implements AdListeners.BannerListener {
    private final CheckInDialog dialog;
    private final String json;

    public IndexDataRepository(CheckInDialog dialog, String json) {
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        dialog.onRewardResponse(json, isShow);
    }
}
