/*
 * Shows a fixed layout, then calls a static helper with fixed arguments and ignores its result.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hoqcgdlaj7Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_hoqcgdlaj7);
        applyOptions(false, false, "ibe", true);
    }

    /**
     * Returns true for any arguments, including a null label.
     */
    public static boolean applyOptions(boolean first, boolean second, String label, boolean third) {
        return true;
    }

    public static boolean isReady(float value) {
        return true;
    }
}
