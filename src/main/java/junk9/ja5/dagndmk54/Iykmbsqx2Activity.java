/*
 * An Android screen that calls a static check which returns false for any input, then shows its
 * layout; the float helper returns a fixed value and the four-argument method has an empty body.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iykmbsqx2Activity extends Activity {
    
    public static float constantFloat(boolean flag, long first, long second) {
        return 0.31695026F;
    }
    public static boolean alwaysFalse(int count, long seed) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alwaysFalse(1124093072,-5763015901752297317L);
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_iykmbsqx2);
    }
    
    public static void noOp(double first, float second, double third, float fourth) {
    }
}
