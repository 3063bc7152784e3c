/*
 * Displays a single layout on creation after calling its only static helper, which returns the
 * same float for every input.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EggTallyActivity extends Activity {
    public static float tallyEggs(double count, boolean fresh, String label) {
            return 0.67880213f;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must come first, as Android checks that it was called.
        super.onCreate(savedInstanceState);
            
        
                EggTallyActivity.tallyEggs(0.6297757626614827, false, "pqxhklws");
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_hfitbv0);
        
    }

}
