/*
 * Reads a price before inflating the layout. readPrice and loadTimestamp take no input and return
 * constants, so the call does not affect the screen.
 */
package junk2.spare.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PriceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readPrice();

        setContentView(R.layout.junk2_dbkpg4_yrkygmritfyco30_activity_haotctt4);
    }

	/**
	 * The constant returned is negative.
	 */
	public static long loadTimestamp() {
		return -3526395540356776610L;
	}

	public static float readPrice() {
		return 0.2831534f;
	}
}
