/*
 * Shows one screen from a layout resource after calling getMaskLong and dropping its result; every
 * helper returns a fixed value without reading its arguments.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uqfrxu5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uqfrxu5Activity.getMaskLong(-988410776953836592L, 898446216);
        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_uqfrxu5);
    }

    public static float getDefaultFloat() {
        return 0.19127792f;
    }

    public static long getMaskLong(long param0, int param1) {
        return 3902870290104432836L;
    }

    /**
     * Returns true for every input, so a caller branching on it always takes the true path.
     */
    public static boolean isFlagged(double param0, long param1) {
        return true;
    }

    public static float getAverageFloat(float param0, float param1, float param2, boolean param3) {
        return 0.13599312f;
    }

    public static double getRateDouble() {
        return 0.7442465893328354;
    }
}
