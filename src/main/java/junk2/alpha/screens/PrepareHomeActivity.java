/*
 * Shows one Android screen: onCreate calls prepareHome, then inflates its layout.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PrepareHomeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareHome();
        setContentView(R.layout.junk2_nx4_rujlebqpvtkxhh74_activity_nwtdk4);

}

/**
 * Both helpers have empty bodies, so calling them in any order changes no state.
 */
public static void prepareHome() {}
public static void applyHome(float ratio, double scale, long seed) {}
}
