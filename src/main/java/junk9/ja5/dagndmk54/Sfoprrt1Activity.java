/*
 * An Android screen that calls a static method with two floats and a flag, which returns a fixed
 * string, and then shows its layout.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sfoprrt1Activity extends Activity {
    
    public static double constantDouble(double input, float by, long to, double modulo) {
        return 0.46426850648365237;
    }
    
    
    /**
     * Returns a fixed float whatever rate is passed, and the class keeps no fields, so nothing is
     * changed.
     */
    public static float fetchTimer(float newRate) {
        return 0.92309093F;
    }
    
    public static String constantString(float minX, float minY, boolean isValidated) {
        return "hcyv";
    }
    public static float constantFloat(boolean flux, boolean uno) {
        return 0.48629093F;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantString(0.54573244F, 0.012536645F, true);
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_sfoprrt1);
    }
}
