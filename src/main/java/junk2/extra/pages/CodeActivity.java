/*
 * Inflates its layout first and then calls buildCode with three literal ints. Both helpers ignore
 * their inputs, so swapping that order would not change the screen.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CodeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_pyxmesjse7);

        buildCode(-1534081962, -539274761, 1276263593);
    }

	public static String buildCode(int first, int second, int third) {
		return "dfveu";
	}

	/**
	 * Each call returns the same negative long, whatever floats and strings are passed.
	 */
	public static long nextMessageId(float first, float second, String label, String text) {
		return -873547060968550595L;
	}
}
