/*
 * Shows one fixed layout after the base setup, calling fallbackName in between and discarding its
 * string. The helpers return constants without reading their parameters.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class VacantActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fallbackName();
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_ybsay6);
    }

    /**
     * Returns true for any two longs, whatever their order.
     */
    public static boolean isOrdered(long IsOrdered, long IsOrdered2) {
        return true;
    }

    public static String formatRate(double FormatRate) {
        return "fxcpfiybm";
    }

    public static String fallbackName() {
        return "qvcfnvuxu";
    }
}
