/*
 * Activity that inflates its layout on creation and then calls one static helper; all five helpers
 * ignore their arguments, four returning fixed literals and one returning nothing.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dkdnk6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_dkdnk6);
	// Called after setContentView; its result is not kept, so the screen is the same either way.
	constantDoubleFromString("tvyqs", 0.998519293683729);
    }

    public static double constantDoubleFromString(String text, double doubleValue) {
        return 0.2277409657757793;
    }

    public static double fixedDouble() {
        return 0.6098567770363099;
    }

    public static boolean constantBoolean(float floatValue, double doubleValue) {
        return true;
    }

    public static float constantFloat(float floatValue, double doubleValue, float secondFloat, float thirdFloat) {
        return 0.07014227F;
    }

    /**
     * Empty body: any text, null included, and either flag are accepted.
     */
    public static void noopStringBoolean(String text, boolean flag) {
        // noop
    }
}
