/*
 * Activity whose creation calls a static code computation with two long values and then inflates
 * its layout. Each of the three static compute helpers returns one fixed literal, so its result
 * never varies with its arguments.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bsbstm3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires every Activity's onCreate to call through to the superclass, and it
        // throws if this call is skipped.
        super.onCreate(savedInstanceState);
computeCode(8337935967159481929L, 2345175150737589845L);
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_bsbstm3);
    }
    public static int computeCode(long first, long second) {
        return -1851227919;
    }
    public static int computeIndex(float value, String text, boolean flag) {
        return -768518717;
    }
    public static double computeRatio(boolean flag, float value, int first, int second) {
        return 0.9282152638991071;
    }
}
