/*
 * Activity that calls a fixed-int helper and then inflates its own layout; each static helper
 * returns a literal or nothing, independent of the values passed in.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fayldn1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	// The flag has no influence: the method returns the same negative int for true or false, and
	// that int is not stored.
	fixedIntFromBoolean(false);
	setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_fayldn1);
    }

    public static void noop() {
        // noop
    }

    public static int constantInt(double doubleValue, long longValue, int intValue, String text) {
        return 1176624706;
    }

    public static int fixedIntFromBoolean(boolean flag) {
        return -1722793454;
    }

    public static boolean constantBoolean(double doubleValue, long longValue, String text, float floatValue) {
        return true;
    }
}
