/*
 * Android activity whose onCreate only inflates its layout and calls none of its four static chart
 * helpers. Each helper returns a constant regardless of its arguments, and isZoomed gives false
 * for every level.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tdsjgkbei7Activity extends Activity {
    public static boolean isZoomed(int level) {
        return false;
    }
    public static int chartSeries(boolean joinZero, float minGap, String lineStyle) {
        return 930798245;
    }
    /**
     * minValue and maxValue arrive as strings but are never parsed, so malformed text raises no
     * exception.
     */
    public static double barWidth(boolean includeZero, String minValue, String maxValue,
                           boolean includeHeight) {
        return 0.41395979770983937;
    }
    public static int axisCount(boolean joinValue, int joinType) {
        return 1258424613;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_tdsjgkbei7);
    }
}
