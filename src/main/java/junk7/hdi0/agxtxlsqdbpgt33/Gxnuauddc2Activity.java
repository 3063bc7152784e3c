/*
 * Activity that calls a no-argument helper returning a fixed string and then inflates its layout;
 * every static helper here ignores its arguments and returns a literal.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gxnuauddc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	// The returned string is not stored, so nothing from it reaches the layout set below.
	constantString();
	setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_gxnuauddc2);
    }

    public static boolean constantBoolean(long longValue) {
        return false;
    }

    public static int constantInt(long longValue, int intValue, double doubleValue) {
        return -1571306354;
    }

    public static int fixedIntFromBooleanFloat(boolean flag, float floatValue, String text) {
        return -1739026445;
    }

    public static String constantString() {
        return "ryxiqoxa";
    }
}
