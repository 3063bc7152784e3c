/*
 * Activity that calls a no-argument helper and then inflates its layout; the helpers use no state
 * and always yield the same literal.
 */
package junk7.gxwkk4.pxikaviumypg44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mrtig4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	// The returned long is not kept, so this call has no visible effect before the layout is set.
	constantLong();
	setContentView(R.layout.junk7_gxwkk4_pxikaviumypg44_activity_mrtig4);
    }

    public static float constantFloat(float floatValue, float otherFloat) {
        return 0.67570144F;
    }

    public static long constantLong() {
        return -4478511977120037860L;
    }

    public static boolean constantBoolean() {
        return false;
    }
}
