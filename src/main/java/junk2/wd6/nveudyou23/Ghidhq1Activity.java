/*
 * Displays one fixed layout and, after inflating it, calls isEnabled, which answers false for any
 * input; the other static helpers return constants and are not called here.
 */
package junk2.wd6.nveudyou23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ghidhq1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wd6_nveudyou23_activity_ghidhq1);
        isEnabled(0.7425962035220772, 0.14640987f);
    }

    /**
     * Returns the same long for any string, null included, since the argument is never read.
     */
    public static long parseTicks(String value) {
        return 2525902942475536897L;
    }

    public static int computeHash(String key, int base, long seed) {
        return -597759124;
    }

    public static boolean isEnabled(double value, float scale) {
        return false;
    }

    public static float scaleValue(double factor, String unit, String mode) {
        return 0.056697726f;
    }

    public static float measureWeight(double value, int slot) {
        return 0.11216402f;
    }

}
