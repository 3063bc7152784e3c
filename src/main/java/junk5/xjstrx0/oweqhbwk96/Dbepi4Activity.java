/*
 * Displays a fixed layout when created. onCreate first calls a static helper and drops its result,
 * and each of the other static helpers returns a constant.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dbepi4Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        computeOffset(0.11313873009816, 0.5309684494232167, 0.603014f);
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_dbepi4);
    }

    public static boolean isDisabled() {
        return false;
    }

    /**
     * Returns the same double for any arguments, so the values passed from onCreate do not affect
     * it.
     */
    public static double computeOffset(double base, double factor, float weight) {
        return 0.056047203944098234;
    }

    public static double measureWeight(double value, int count, boolean enabled, String label) {
        return 0.41350960881118637;
    }

    public static float blendLevel(float first, float second, String label) {
        return 0.86680114f;
    }
}
