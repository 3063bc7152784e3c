/*
 * Calls eggTemperature and then shows a fixed layout when the screen is created; the three static
 * helpers share no state, incubatorReady returns true for any stamp, and the other two return
 * constants whatever their flags or span.
 */
package junk0.flock.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IncubatorActivity extends Activity {
    public static boolean incubatorReady(long stamp) {
            return true;}

    public static double eggTemperature(boolean enabled, boolean dry, long stamp) {
            return 0.6578802118259863;}

    public static long hatchTime(long stamp, boolean enabled, float span) {
            return -2958488379030222860l;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                IncubatorActivity.eggTemperature(true, false, 5015923180908718732l);
            setContentView(R.layout.junk0_vpy3_kxyugmbyqjdh65_activity_wlegv5);
        
    }

}
