/*
 * Declares a host that shows an interstitial on an Activity and reports the result and the dialog
 * closing through Callback2.
 */
package adsdk;

import android.app.Activity;

public interface AdHost {
    void release();

    void showInterstitial(Activity activity, int i, String str, Callback2 callback);

    public interface Callback2 {
        void onDialogClose();

        void onResult(String str, String b);
    }
}
