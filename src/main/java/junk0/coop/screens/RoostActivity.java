/*
 * Starts a screen whose onCreate calls roostSeconds and then shows a fixed layout; the three
 * static helpers keep no state and return constants, so isRoostOpen always reports false.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RoostActivity extends Activity {
    public static int roostSeconds(boolean enabled, long stamp, int count, int level) {
            return 1284859036;}

    public static boolean isRoostOpen(int level, String label, int count) {
            return false;}

    public static float dayLength(float start, float end, long stamp, float span) {
            return 0.14073342f;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                // Any values may be passed here, including negative counts, since the return is
                // constant.
                RoostActivity.roostSeconds(true, 830067263021835710l, -1714372402, 437626346);
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_ttmfrtnrw4);
        
    }

}
