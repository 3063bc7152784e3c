/*
 * Brings up a fixed layout when the screen starts, after calling perchSpacing; four of the five
 * static helpers return a constant and alignPerch does nothing, and the class keeps no state
 * between calls.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PerchActivity extends Activity {
    public static double perchAngle(boolean enabled, float weight) {
            return 0.2426858509140697;}

    public static boolean hasPerch(boolean enabled, boolean dry, String label) {
            return true;}

    public static void alignPerch(boolean enabled, double value, long stamp) {
            }

    public static long perchSpacing(float weight) {
            return -3200285026046228577l;}

    public static double perchLoad(int level, int count) {
            return 0.7690261556942461;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                // The float argument has no effect; perchSpacing returns the same long for any
                // weight.
                PerchActivity.perchSpacing(0.29254067f);
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_pbtegonh1);
        
    }

}
