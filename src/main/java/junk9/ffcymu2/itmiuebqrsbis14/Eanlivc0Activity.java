/*
 * An Android screen that calls one static helper when created and then shows its layout; each
 * static helper returns a fixed value or does nothing, whatever it is passed.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eanlivc0Activity extends Activity {
    
    public static long constantLong(double value) {
        return 369182240181820723L;
    }

    public static float constantFloat(long seed, String first, String second) {
        return 0.4750486F;
    }

    public static void noOp(double value) {}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantFloat(6374849299832225169L, "wxvjgpd", "jvuxg");
        setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_eanlivc0);

    }
}
