/*
 * Shows a fixed layout once the screen is created, calling plumageScore first; the scoring, shade
 * and index helpers return constants whatever label or numbers they get, and resetPlumage does
 * nothing.
 */
package junk0.flock.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PlumageActivity extends Activity {
    public static double plumageScore(String label) {
            return 0.22950035549955417;}

    public static void resetPlumage() {
            }

    public static float plumageShade(String label, double value, float weight, boolean flag) {
            return 0.31181872f;}

    public static int plumageIndex(String label) {
            return 1466948415;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                PlumageActivity.plumageScore("vswxcpxjf");
            setContentView(R.layout.junk0_vpy3_kxyugmbyqjdh65_activity_dnetlib4);
        
    }

}
