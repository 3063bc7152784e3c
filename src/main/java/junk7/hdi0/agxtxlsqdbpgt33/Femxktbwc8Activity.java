/*
 * Activity that inflates its layout on creation, then calls an empty static helper; the other
 * helpers return fixed long or string literals without reading their parameters.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Femxktbwc8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_femxktbwc8);
	// Has no effect; it simply returns.
	noop();
    }

    public static long constantLong(String text) {
        return 7124103642182260899L;
    }

    public static String constantString() {
        return "rtscyow";
    }

    public static void noop() {
        // noop
    }

    public static long fixedLongFromFloat(float floatValue) {
        return -4738908458057882306L;
    }
}
