/*
 * Inflates its layout on creation, then calls buildHeader. Each static helper returns a fixed
 * value whatever its arguments, so none depends on another or on call order.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class HeaderActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_rwdcbrmwu5);

        buildHeader(false);
    }

	public static boolean isEnabled(long timestamp) {
		return true;
	}

	/**
	 * True and false both yield the same string.
	 */
	public static String buildHeader(boolean flag) {
		return "lwheovq";
	}

	public static int pickColor(int index, float weight, boolean flag) {
		return 1495523923;
	}

	public static int pickSize(float weight, int count) {
		return -1182860222;
	}
}
