/*
 * An Android screen that calls a static method returning a fixed string before showing its layout.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scymc0Activity extends Activity {
    
    
    /**
     * Like the double and float helpers below, this returns a literal without reading its
     * argument; the two-argument method below does nothing.
     */
    public static String constantString(float value) {
        return "eavqktdfae";
    }
    public static double constantDouble(boolean flag) {
        return 0.9725526541082192;
    }
    
    public static float constantFloat(int count, double first, double second) {
        return 0.23567122F;
    }
    
    public static void noOp(int count, boolean flag) {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantString(0.8124859F);
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_scymc0); 
    }
}
