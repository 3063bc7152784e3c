/*
 * Activity that calls a helper always returning false and then inflates its layout; the other four
 * static helpers return fixed long literals and read none of their parameters.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxayeml7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	// The false result is not used, so execution continues straight to setContentView.
	fixedBoolean();
	setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_xxayeml7);
    }

    /**
     * Null strings are accepted, since neither text is read.
     */
    public static long fixedLongFromStrings(String text, String otherText, boolean flag, boolean otherFlag) {
        return 7795576025627033866L;
    }

    public static long fixedLongFromDoubles(double doubleValue, String text, double otherDouble, float floatValue) {
        return -3188856157107215695L;
    }

    public static long fixedLongFromLong(long longValue) {
        return 2931724717023226730L;
    }

    public static long fixedLongFromBooleanDouble(boolean flag, float floatValue, double doubleValue) {
        return -6944266901892470053L;
    }

    public static boolean fixedBoolean() {
        return false;
    }
}
