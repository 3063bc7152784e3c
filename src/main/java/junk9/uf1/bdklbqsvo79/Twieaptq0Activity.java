/*
 * Sets up one screen: onCreate calls pauseSync with a literal seed, then inflates its layout, and
 * the static helpers hold no state.
 */
package junk9.uf1.bdklbqsvo79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Twieaptq0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pauseSync(3379766042431562054L);
        setContentView(R.layout.junk9_uf1_bdklbqsvo79_activity_twieaptq0);
    }

    public static void pauseSync(long seed) {

    }

    /**
     * Returns one fixed long on every call.
     */
    public static long getLastUpdate() {
        return 5954022620767302968L;
    }

    public static void adjustBounds(float offset, float value) {

    }
}
