/*
 * Activity that calls computeAlpha once on creation, keeps nothing from it, and then shows its
 * layout.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Muxmkh2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeAlpha(false, true, "enuchqbah");
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_muxmkh2);
    }

    /**
     * Returns the same float for any flags or text, null included.
     */
    public static float computeAlpha(boolean first, boolean second, String text) {
        return 0.22483796F;
    }
}
