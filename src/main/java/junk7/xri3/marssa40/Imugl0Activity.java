/*
 * Inflates its layout in onCreate and only then calls getFactor, discarding the constant it
 * returns; the order doesn't matter because getFactor touches no view. The remaining static
 * methods return constants, and applyShift does nothing.
 */
package junk7.xri3.marssa40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Imugl0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_xri3_marssa40_activity_imugl0);
        getFactor(4477864493090683879L, 0.88720804F);
    }

    public static double getThreshold() {
        return 0.3075249105182236;
    }

    public static long getSeed(boolean u, String r, boolean m) {
        return 3984291980526586291L;
    }

    public static boolean isAllowed(int h) {
        return true;
    }

    public static void applyShift(int k, long q) {
    }

    public static double getFactor(long r, float z) {
        return 0.19253908196206604;
    }
}
