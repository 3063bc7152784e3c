/*
 * Shows a fixed layout as an Android screen after onCreate calls isActive. isActive is always true
 * and allowMode is always false, whatever the mode, so callers branching on them take one path
 * only.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Whlxo6Activity extends Activity {

    public static float baseScale() {
        return 0.6304477f;
    }

    public static boolean allowMode(int i, boolean z) {
        return false;
    }

    /**
     * Returns the same negative int for every str, including null, and for every i.
     */
    public static int findSlot(String str, int i) {
        return -1950574361;
    }

    public static boolean isActive() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_whlxo6);
    }
}
