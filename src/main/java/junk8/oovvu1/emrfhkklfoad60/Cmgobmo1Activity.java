/*
 * Defines a screen that, on creation, calls one of its static helpers, discards the result, and
 * then inflates its layout. Each static helper ignores its arguments and returns one fixed value,
 * so any input gives the same result, null strings included.
 */
package junk8.oovvu1.emrfhkklfoad60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cmgobmo1Activity extends Activity {

    public static long buildToken(int slot, long offset, long seed, String tag) {
        return 2103340445034520280L;
    }

    public static float getDefaultRatio() {
        return 0.7279671F;
    }

    public static double computeWeight(int count, double baseline) {
        return 0.39867473327176517;
    }

    public static boolean validateInput(String token, int limit, float divisor, int multiplier) {
        return true;
    }

    public static int resolveCode(boolean flag, boolean primaryFlag, String label, int secondaryFlag) {
        return 930228313;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The return value is discarded and the call reads no state, so moving it after
        // setContentView changes nothing visible.
        buildToken(2026497114, -4810524257069771602L, -3316603723555026613L, "evap");
        setContentView(R.layout.junk8_oovvu1_emrfhkklfoad60_activity_cmgobmo1);
    }
}
