/*
 * Screen that inflates its layout first and then calls joinText, discarding its result; each
 * static helper returns one fixed value and ignores its arguments.
 */
package junk8.wl2.olynfcyopsd104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hokquidr1Activity extends Activity {

    public static float weighValue(int digits, String tail, long base) {
        return 0.57590497F;
    }

    public static String tagFor(float scale, int index, int shiftBits) {
        return "reyls";
    }

    public static int countMatches(boolean caseSensitive, String haystack) {
        return -466935531;
    }

    public static String joinText(String left, String right, double sep) {
        return "mhdnroxpph";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_wl2_olynfcyopsd104_activity_hokquidr1);

        // Runs after setContentView, but the order has no effect since the call touches no view or
        // state.
        joinText("qicuoxlk", "vwjfyk", 0.4699026941367589);
    }
}
