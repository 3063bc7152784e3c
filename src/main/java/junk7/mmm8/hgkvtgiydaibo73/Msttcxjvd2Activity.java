/*
 * Android activity that inflates its layout and then calls showAlert with a true flag, a fixed
 * text and a large duration.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Msttcxjvd2Activity extends Activity {
    /**
     * The body is empty, so no alert appears whatever the text or duration.
     */
    public static void showAlert (boolean important, String text, int duration) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_msttcxjvd2);
        boolean important =
            true
            ;
        int duration =
            +1352167473
            ;

        showAlert(important, "wtigajhan", duration);
    }
}
