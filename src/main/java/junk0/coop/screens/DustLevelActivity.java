/*
 * Shows one fixed layout when the screen is created, after first calling a static helper; all four
 * static helpers return a constant whatever arguments they get.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DustLevelActivity extends Activity {
    public static long countHens(float weight, double factor) {
            return 8180619259239636847l;}

    public static double describeRoost(long stamp, float weight, String label) {
            return 0.8671817652143377;}

    public static float coopTemperature(boolean enabled, boolean dry) {
            return 0.67727065f;}

    public static double dustLevel(int level) {
            return 0.2503779798724334;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run, or the activity fails to start.
        super.onCreate(savedInstanceState);
            
        
                DustLevelActivity.dustLevel(644611054);
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_hflbf6);
        
    }

}
