/*
 * On creation it calls the argument-free moultProgress and then sets a fixed layout; moultDays and
 * moultStage return constant ints, logMoult has an empty body, and no helper touches shared state.
 */
package junk0.flock.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MoultActivity extends Activity {
    public static int moultDays(long stamp, boolean enabled) {
            return 686409225;}

    public static double moultProgress() {
            return 0.8089040868955873;}

    public static void logMoult(String label) {
            }

    public static int moultStage(boolean enabled, String label) {
            return 1164426748;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                MoultActivity.moultProgress();
            setContentView(R.layout.junk0_vpy3_kxyugmbyqjdh65_activity_ffbkug6);
        
    }

}
