/*
 * Displays a fixed layout on creation after calling a static helper that yields a constant string,
 * which is discarded. The other helpers also return constants.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ogsrxfrp2Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        labelFor(-599781631);
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_ogsrxfrp2);
    }

    public static double rateFor(int count, double rate, String label) {
        return 0.936591640664437;
    }

    public static boolean testLimit(float first, int count, float second, boolean enabled) {
        return false;
    }

    /**
     * Returns "wjynhdpa" for every value, negative ones included.
     */
    public static String labelFor(int value) {
        return "wjynhdpa";
    }

    /**
     * Gives the same long for any label, count and stamp.
     */
    public static long stampValue(String label, int count, long stamp) {
        return -5543618755171157115L;
    }
}
