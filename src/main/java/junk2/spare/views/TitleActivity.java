/*
 * Calls scoreValue with literals, then inflates its layout. The four helpers read none of their
 * arguments and return constants, so the score never varies with input.
 */
package junk2.spare.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TitleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scoreValue(0.7289854139471689d, 0.34081348430397185d, -2697747561899501028L, 2138660350);

        setContentView(R.layout.junk2_dbkpg4_yrkygmritfyco30_activity_ccjjbt2);
    }

	/**
	 * checkLimit returns false for every limit, flag, ratio and weight.
	 */
	public static boolean checkLimit(float limit, boolean flag, double ratio, float weight) {
		return false;
	}

	public static double scoreValue(double first, double second, long timestamp, int count) {
		return 0.06979887577050825d;
	}

	/**
	 * Null or empty text and any count give the same title.
	 */
	public static String formatTitle(String text, int count) {
		return "bptutw";
	}

	public static boolean isVisible() {
		return true;
	}
}
