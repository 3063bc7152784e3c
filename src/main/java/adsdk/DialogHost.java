/*
 * Contract for showing a typed, tagged dialog on an Activity and releasing it, with outcomes
 * reported through DialogListener as a close or a result message.
 */
package adsdk;

import android.app.Activity;

public interface DialogHost {
    void release();

    void showDialog(Activity host, int type, String tag, DialogListener listener);

    interface DialogListener {
        void onDialogClose();

        void onDialogResult(String message);
    }
}
