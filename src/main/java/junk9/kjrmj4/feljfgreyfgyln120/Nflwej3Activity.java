/*
 * Shows a fixed layout as an Android screen. measureWeight and measureRatio return fixed literals
 * whatever they are given, and onCreate uses neither of them, so the screen depends only on the
 * layout resource.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nflwej3Activity extends Activity {

    public static double measureWeight(int i) {
        return 0.8222598009868171d;
    }

    public static float measureRatio() {
        return 0.5574341f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_nflwej3);
    }
}
