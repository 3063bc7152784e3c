/*
 * Activity that calls a static helper before inflating its own layout; the helper ignores its two
 * longs and two floats and always returns one int.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Imiitneqs0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	constantInt(3640626607266068270L, -2555253444636927436L, 0.263111F, 0.84067976F);
	setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_imiitneqs0);
    }

    public static int constantInt(long longValue, long otherLong, float floatValue, float otherFloat) {
        return -1298187390;
    }
}
