/*
 * Displays a fixed layout when created, after a static helper call whose boolean result is
 * dropped. Each helper returns a fixed value regardless of input.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dqkyb5Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkFlag(618072132, false);
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_dqkyb5);
    }

    public static boolean checkFlag(int value, boolean enabled) {
        return true;
    }

    public static float scaleAmount(double base, String label, double factor, float weight) {
        return 0.23233247f;
    }

    public static int sampleIndex(double first, long seed, boolean enabled, double second) {
        return -259235816;
    }

    /**
     * Returns one fixed long; seed, label and count play no part, so a null label is accepted.
     */
    public static long mixSeed(long seed, String label, int count) {
        return -3852529739849580096L;
    }
}
