/*
 * Calls scaleRatio with fixed literals before inflating its layout. Neither helper stores
 * anything, so the call has no effect on what is shown.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LevelActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scaleRatio(0.45024302855560505d, -244859856, 0.17737461671122823d);

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_ccuntda1);
    }

	/**
	 * Any isActive, weight or label, null label included, gives the same level.
	 */
	public static int readLevel(boolean isActive, String label, float weight) {
		return 1969195652;
	}

	public static float scaleRatio(double ratio, int count, double factor) {
		return 0.8289753f;
	}
}
