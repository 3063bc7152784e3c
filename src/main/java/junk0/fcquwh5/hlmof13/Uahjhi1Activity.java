/*
 * Sets one fixed layout on creation; its static helpers keep no state and return constants
 * whatever they receive.
 */
package junk0.fcquwh5.hlmof13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uahjhi1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDuration's result is unused, and the string and flag passed to it change nothing.
        getDuration("ykavuvowwj", true);
        setContentView(R.layout.junk0_fcquwh5_hlmof13_activity_uahjhi1);
    }

    public static long getDuration(String s, boolean z) {
        return -6393960199460093275L;
    }

    public static int getCode(long l) {
        return -1951792358;
    }

    public static String getSlogan() {
        return "yslxyb";
    }

    /**
     * Reports false on every call.
     */
    public static boolean isReady() {
        return false;
    }

    public static double getScore(double d, String s, int i) {
        return 0.9996147179320112;
    }
}
