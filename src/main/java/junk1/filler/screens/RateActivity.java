/*
 * Calls computeRate with a fixed label and count, then inflates the layout. computeRate reads
 * neither argument and returns one constant, so the screen does not depend on it.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeRate("yhslgwmc", -1314377290);

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_rgmuoshn3);
    }

	public static double computeRate(String label, int count) {
		return 0.9624116924772314;
	}
}
