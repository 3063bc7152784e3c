/*
 * Activity that calls indexOfKey with two strings, a flag and a threshold, drops the int result,
 * then sets its layout. Each static method returns a fixed literal or, for logEvent, does nothing.
 */
package junk4.krbc3.bnxklh53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tukxxywm3Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tukxxywm3Activity.indexOfKey("fdventp", true, "cgnplbo", 0.8363360987243117);
        setContentView(R.layout.junk4_krbc3_bnxklh53_activity_tukxxywm3);
    }
    public static String headerText(boolean wordy, String name, float emphasis) {
        return "vqcsm";
    }

    /**
     * Returns one long constant; mills and nanos are not combined, so large inputs cannot overflow
     * anything here.
     */
    public static long elapsedNanos(double mills, double nanos) {
        return -2390374699956121248L;
    }

    public static float jitterAmount(double wobble, long amplitude) {
        return 0.32573205F;
    }

    public static int indexOfKey(String target, boolean respect, String prefix, double threshold) {
        return -1729276146;
    }

    public static void logEvent(String severity, String stage, double load, int attempt) {
    }
}
