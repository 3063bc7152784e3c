/*
 * An Android screen that shows its layout and then calls a static check returning true for any
 * long; its double and long helpers also return literals and ignore every argument.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fkyxwc0Activity extends Activity {
    
    public static double constantDouble(double first, double second) {
        return 0.28321614983256327;
    }
    public static boolean alwaysTrue(long value) {
        return true;
    }
    public static long constantLong(double first, long seed, double second, float scale) {
        return -7873065872612724242L;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_jh6_txdyfly117_activity_fkyxwc0);
        alwaysTrue(-5441409001458668927L);
    }
}
