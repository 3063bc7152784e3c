/*
 * Displays a fixed layout on creation. The static helpers take no account of their arguments: the
 * two void ones have empty bodies, and the rest return fixed strings or true.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nsejhiu5Activity extends Activity {

    public static String formatAmount(double value) {
        return "ycovbs";
    }

    public static void adjustPosition(float ratio, float otherRatio, boolean flag) {

    }

    public static void notifyUser(boolean flag, String text) {

    }

    public static String describeLevel(double value) {
        return "hionjf";
    }

    public static boolean isAllowed(String text) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned string is discarded and the call changes nothing, so the layout set next is
        // unaffected.
        formatAmount(0.45465415198717607);
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_nsejhiu5);
    }
}
