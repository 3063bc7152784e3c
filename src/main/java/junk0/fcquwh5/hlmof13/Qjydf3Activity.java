/*
 * Shows one fixed layout on creation; each static getter ignores every argument and returns a
 * constant, so its result depends on nothing passed in.
 */
package junk0.fcquwh5.hlmof13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qjydf3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count is discarded, and the literal arguments have no effect because getCount
        // returns the same value for any input.
        getCount(0.0019766801972312953, "byed", 0.9566132204570795);
        setContentView(R.layout.junk0_fcquwh5_hlmof13_activity_qjydf3);
    }

    public static int getCount(double d, String s, double d1) {
        return -692966948;
    }

    public static long getTimeout(boolean z, boolean z1, boolean z2, float f) {
        return 4329577595724067625L;
    }

    public static float getWeight(long l, long l1, int i, double d) {
        return 0.2259407F;
    }

    public static String getSummary(double d, double d1, int i) {
        return "mfyw";
    }

    public static double getFactor(int i, float f, float f1, long l) {
        return 0.12264475347339898;
    }
}
