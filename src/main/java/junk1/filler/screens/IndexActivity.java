/*
 * Calls resolveIndex before inflating its layout. The helpers keep no fields and ignore their
 * inputs, so that call leaves the screen unchanged and could be moved or repeated freely.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IndexActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resolveIndex(true);

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_gaibbugp2);
    }

	public static String describeState(long timestamp, boolean flag, float weight, double ratio) {
		return "uneigrrc";
	}

	/**
	 * Returns false for every combination of ratio, flags and timestamp.
	 */
	public static boolean isEligible(double ratio, boolean flag, long timestamp, boolean other) {
		return false;
	}

	/**
	 * The constant is negative, so code that uses it to index an array would throw.
	 */
	public static int resolveIndex(boolean flag) {
		return -1871409239;
	}

	public static String buildMessage(long timestamp, int count) {
		return "fivm";
	}
}
