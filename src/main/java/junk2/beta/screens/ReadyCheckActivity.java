/*
 * Shows one Android screen: onCreate calls isReady with literal arguments, then inflates its
 * layout. Both helpers ignore their arguments.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ReadyCheckActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(-2128713625, -1516862285, 0.37826029440193243d, 7621890957006835942L);
        setContentView(R.layout.junk2_snxx9_pxlkg1_activity_idnpthwvx2);

}
public static String describeText(String label, boolean enabled, long seed, String name) { return "wmotogfrjw"; }
/**
 * Returns false for any count, index, scale or seed, including zero or negative values.
 */
public static boolean isReady(int count, int index, double scale, long seed) {
return false;
}
}
