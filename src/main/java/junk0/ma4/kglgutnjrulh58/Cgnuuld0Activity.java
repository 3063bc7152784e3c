/*
 * Shows one fixed layout; isAllowed returns true for any input, reset does nothing, and getRadius
 * returns a constant.
 */
package junk0.ma4.kglgutnjrulh58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cgnuuld0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean result is not checked, so the layout is set regardless.
        isAllowed(2975990698506098647L, 0.6717252128896771, 1921410791, false);
        setContentView(R.layout.junk0_ma4_kglgutnjrulh58_activity_cgnuuld0);
    }

    public static void reset() {
    }

    public static boolean isAllowed(long l, double d, int i, boolean z) {
        return true;
    }

    public static float getRadius() {
        return 0.5934282F;
    }
}
