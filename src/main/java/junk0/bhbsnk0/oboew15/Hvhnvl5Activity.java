/*
 * Creates an activity that only shows its own layout. Its four static helpers return fixed values,
 * do not read their arguments and are not called from onCreate.
 */
package junk0.bhbsnk0.oboew15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hvhnvl5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_bhbsnk0_oboew15_activity_hvhnvl5);
    }
    public static float computeScale() {
        return 0.98607904f;
    }

    public static String buildCode(long seedValue) {
        return "ogpfjn";
    }

    public static long measureDelay(float baseRate, String idLabel, String token, boolean active) {
        return -6307677638480993440L;
    }

    /**
     * Returns true for every combination of arguments, including a zero or negative delay.
     */
    public static boolean isReady(boolean flag, boolean enabled, long delayMs, boolean lastState) {
        return true;
    }

}
