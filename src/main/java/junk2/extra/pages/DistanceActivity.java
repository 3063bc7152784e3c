/*
 * Reads a distance value before inflating the layout. Both readers return fixed floats and use no
 * input or state, so the call cannot affect the screen.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DistanceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readDistance();

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_oyfuaipgl6);
    }

	/**
	 * readSpeed returns a constant between zero and one.
	 */
	public static float readSpeed() {
		return 0.31126207f;
	}

	public static float readDistance() {
		return 0.5149191f;
	}
}
