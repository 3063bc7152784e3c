/*
 * Shows one screen from a layout resource; onCreate calls none of the static helpers, and each
 * returns a fixed number without reading its arguments.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hxlgf4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_hxlgf4);
    }

    public static long getBaseLong() {
        return 1918669718271497540L;
    }

    public static long getLimitLong() {
        return -6715166694416344158L;
    }

    /**
     * The int step is ignored, so every index yields the same long.
     */
    public static long getStepLong(int param) {
        return -5442626534464937037L;
    }

    public static float getGainFloat(long param0, float param1) {
        return 0.4050392f;
    }
}
