/*
 * Activity that calls formatLabel on creation and then shows its layout; the helpers return fixed
 * strings, numbers or false, and notifyUpdate does nothing.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Boerwjdva5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel(0.8497030606437395, 0.92449456F, "xup", 0.3029229F);
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_boerwjdva5);
    }

    public static String formatLabel(double amount, float first, String text, float second) {
        return "edyqklnasv";
    }

    public static long getDelay(float value) {
        return 3813591269374543755L;
    }

    public static long getSequence(boolean flag, String text) {
        return 7029347320494041360L;
    }

    /**
     * Always false, whatever time and count are given, so a caller never gets a ready result from
     * it.
     */
    public static boolean isReady(long time, int count) {
        return false;
    }

    public static void notifyUpdate(String text, boolean flag, double amount) {
    }
}
