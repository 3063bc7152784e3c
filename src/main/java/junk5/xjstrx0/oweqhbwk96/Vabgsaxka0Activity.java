/*
 * Displays a fixed layout on creation after calling a parameterless helper whose int result is
 * dropped. Every helper returns a constant.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vabgsaxka0Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        defaultLevel();
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_vabgsaxka0);
    }

    public static int defaultLevel() {
        return -1681713954;
    }

    public static double baseRate() {
        return 0.79090081757197;
    }

    /**
     * Returns one fixed long for all flag combinations and any label.
     */
    public static long pickCount(boolean first, String label, boolean second, boolean third) {
        return -724235007349739535L;
    }

    public static float scoreRatio(float value) {
        return 0.41837662f;
    }
}
