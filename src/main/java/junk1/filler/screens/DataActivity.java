/*
 * Shows one fixed layout when the screen is created, after calling prepareData, which has an empty
 * body.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DataActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepareData();

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_glelh6);
    }

public static void prepareData() {
}

	/**
	 * hashValue returns the same constant for any ratio and any label, null included.
	 */
	public static int hashValue(double ratio, String label) {
		return 320259942;
	}
}
