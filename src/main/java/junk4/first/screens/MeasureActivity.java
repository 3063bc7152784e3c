/*
 * Displays one screen from a layout resource after calling measureRatio. Each static helper
 * returns a constant whatever it is passed; for example, measureRatio gives 0.8552584f both for
 * the arguments used in onCreate and for any others.
 */
package junk4.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MeasureActivity extends Activity{

    public static float measureRatio(boolean enabled, boolean reverse, double ratio, int limit) {
        return 0.8552584f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureRatio(true, false, 3.559386310900525E-2d, 1637923125);
        setContentView(R.layout.junk4_wso6_xoutkme98_activity_dsund1);
    }

    public static float sampleWeight(int count, double scale) {
        return 0.25871235f;
    }

    public static double readDelay(int count) {
        return 0.7673404330550055d;
    }

    public static boolean isExpired(long timestamp) {
        return false;
    }

}
