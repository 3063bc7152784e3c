package adutil;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** The spinner shown over a reward video while it gets ready (when the ad config asks for it). */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        Activity activity = getOwnerActivity();
        if (activity == null || !activity.isFinishing()) {
            super.show();
        }
    }

    /** The video failed: the spinner goes. */
    public void fail() {
        dismiss();
    }

    /** The video was skipped: the spinner goes. */
    public void skip() {
        dismiss();
    }
}
