/*
 * Calls countReviews with literals, then inflates the layout. All five helpers return constants
 * independent of their inputs, so neither the count nor any check varies between calls.
 */
package junk2.spare.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ReviewsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countReviews(1501306160, true, 0.45488387f, 0.29779557628702935d);

        setContentView(R.layout.junk2_dbkpg4_yrkygmritfyco30_activity_xybct0);
    }

	public static int countReviews(int count, boolean flag, float weight, double ratio) {
		return 889204041;
	}

	/**
	 * averageRating returns the same value for every count, zero and negative included.
	 */
	public static double averageRating(int count) {
		return 0.5233918908370012d;
	}

	public static double defaultScore() {
		return 0.06154290086272862d;
	}

	/**
	 * isExpired is false and isAllowed below is true, for all inputs.
	 */
	public static boolean isExpired(double ratio, float weight) {
		return false;
	}

	public static boolean isAllowed(boolean flag, long timestamp) {
		return true;
	}
}
