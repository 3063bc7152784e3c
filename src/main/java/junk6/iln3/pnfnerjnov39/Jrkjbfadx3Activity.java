/*
 * Displays a fixed layout on creation. All five static helpers return constants, ignore their
 * parameters and share no state.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jrkjbfadx3Activity extends Activity {

    public static float measureWeight() {
        return 0.7433489F;
    }

    public static double matchScore(String text, String otherText) {
        return 0.4738111865283149;
    }

    public static float computeDelay() {
        return 0.043794155F;
    }

    public static boolean isEnabled(long id, double value) {
        return true;
    }

    public static String buildLabel(float ratio, int count, boolean flag, String text) {
        return "htqy";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeDelay has no side effects and its result is dropped, so calling it before
        // setContentView does not change what is shown.
        computeDelay();
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_jrkjbfadx3);
    }
}
