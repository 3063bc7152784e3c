/*
 * Sets a fixed layout on creation and only then calls applyBeakTrim, the reverse of the order most
 * screens here use; the helpers ignore their arguments, with beakTrimNeeded always true and
 * beakTrimAge a constant int.
 */
package junk0.flock.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BeakTrimActivity extends Activity {
    public static boolean beakTrimNeeded(float weight, float start, boolean enabled) {
            return true;}

    public static void applyBeakTrim(boolean enabled, String label, boolean flag, String name) {
            }

    public static int beakTrimAge(String label, boolean enabled, float start, float end) {
            return 1571529065;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        setContentView(R.layout.junk0_vpy3_kxyugmbyqjdh65_activity_nvkiomxh1);
        
                BeakTrimActivity.applyBeakTrim(false, "sdqrrekoyh", true, "qpxj");
    }

}
