/*
 * Calls countItems with literal arguments, then inflates its layout. All five helpers return fixed
 * values without reading their parameters, so nothing computed here reaches the views.
 */
package junk2.spare.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ItemsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countItems(-7244772207124404527L, false);

        setContentView(R.layout.junk2_dbkpg4_yrkygmritfyco30_activity_glkay3);
    }

	public static String describeItem(boolean flag, float weight, String label, long timestamp) {
		return "hyvqa";
	}

	public static int countItems(long timestamp, boolean flag) {
		return 1970906264;
	}

	/**
	 * computeTotal gives one constant whatever flag, count and weight are passed.
	 */
	public static int computeTotal(boolean flag, int count, float weight) {
		return 1066420762;
	}

	/**
	 * The rate is a fixed float below one.
	 */
	public static float discountRate() {
		return 0.114896476f;
	}

	public static String buildSummary(boolean flag) {
		return "iqgotiq";
	}
}
