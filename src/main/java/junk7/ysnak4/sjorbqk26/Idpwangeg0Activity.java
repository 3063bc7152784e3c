/*
 * Calls getMultiplier, discards its constant, then inflates a single layout; isRunning always
 * answers true.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Idpwangeg0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMultiplier();
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_idpwangeg0);
    }

    /**
     * Returns the same float on every call, so the multiplier is fixed.
     */
    public static float getMultiplier() {
        return 0.23024201F;
    }

    public static boolean isRunning() {
        return true;
    }
}
