/*
 * Activity that, on creation, calls a helper before inflating its own layout; every static method
 * here ignores its arguments and returns a fixed value.
 */
package junk7.gxwkk4.pxikaviumypg44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Damewcce2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	// Runs before setContentView, but the call reads no state and its return value is not kept, so
	// the order does not change the screen.
	constantInt(0.6580582786297209, -3960535968238522854L, -1480307261, "gwwycxbrv");
        setContentView(R.layout.junk7_gxwkk4_pxikaviumypg44_activity_damewcce2);
    }

    public static double constantDouble(float floatValue, double doubleValue, double otherDouble, long longValue) {
        return 0.9337027254151031;
    }

    /**
     * Returns the same int for any input, including a null text.
     */
    public static int constantInt(double doubleValue, long longValue, int intValue, String text) {
        return -1367528909;
    }

    public static boolean constantBoolean(int intValue, long longValue) {
        return true;
    }
}
