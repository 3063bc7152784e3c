/*
 * Only inflates its layout in onCreate. None of the five static helpers is called here, and each
 * returns one constant without reading any argument, so a null text or label is accepted.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_cnwjryy7);
    }

	/**
	 * measureWidth takes no input and returns the same float below one on every call.
	 */
	public static float measureWidth() {
		return 0.48475552f;
	}

	public static double calculateWeight(String label, float weight, long timestamp, boolean flag) {
		return 0.7998929496589855d;
	}

	/**
	 * parseCount never reads text, so an empty or null string gives the same negative count as any
	 * other.
	 */
	public static int parseCount(String text) {
		return -995849410;
	}

	public static String formatLabel(double ratio, long timestamp, int count) {
		return "hhpmajqtt";
	}

	public static long sumTimestamp(String text, boolean flag, float first, float second) {
		return 8029468253186740911L;
	}
}
