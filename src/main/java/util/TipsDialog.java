package util;

import android.app.Activity;

import adutil.LoadingDialog;

/** The waiting tip over a reward video (when the ad config asks for it): hidden when the video plays. */
public class TipsDialog extends LoadingDialog {
    public TipsDialog(Activity activity) {
        super(activity);
    }

    /** The video could not play: the tip goes. */
    public void reset() {
        dismiss();
    }
}
