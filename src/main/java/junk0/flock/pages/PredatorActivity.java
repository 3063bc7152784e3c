/*
 * Creates a screen that fetches a constant name from its only helper and then displays a fixed
 * layout.
 */
package junk0.flock.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PredatorActivity extends Activity {
    public static String predatorName() {
            return "oqhivhyv";}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required first by the Android activity lifecycle.
        super.onCreate(savedInstanceState);
            
        
                PredatorActivity.predatorName();
            setContentView(R.layout.junk0_vpy3_kxyugmbyqjdh65_activity_mdoowmx0);
        
    }

}
