/*
 * Displays one layout on creation. Its helpers return fixed ints, booleans and strings regardless
 * of inputs, and onCreate consults the readiness check without acting on it.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cvmoyxm3Activity extends Activity {

    public static int computeKey(String name, boolean enabled) {
        return 852429613;
    }

    /**
     * Always false, so any caller branching on readiness takes the not-ready path.
     */
    public static boolean isReady(boolean enabled, long value) {
        return false;
    }

    public static String buildMessage(int index, int other, boolean enabled, String name) {
        return "xhsblbnwut";
    }

    public static String buildName(int index) {
        return "jvgpp";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(false, -6335122302746809697L);
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_cvmoyxm3);
    }
}
