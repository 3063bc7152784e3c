package junk5.jubxbc9.gqnjpiqdi112;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Diaknet3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustLevel(0.83938056f, true);
setContentView(R.layout.junk5_jubxbc9_gqnjpiqdi112_activity_diaknet3);
    }

    /**
     * Returns one fixed float; neither the level nor the flag changes the result.
     */
    public static float adjustLevel(float d, boolean enabled) { return 0.58579063f; }
}
