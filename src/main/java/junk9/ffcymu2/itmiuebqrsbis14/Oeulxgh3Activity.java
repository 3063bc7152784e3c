/*
 * An Android screen that, when created, passes two doubles and two longs to an empty static method
 * and then shows its layout; the float helper returns a fixed value whatever its arguments.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oeulxgh3Activity extends Activity {
    
    public static float constantFloat(double value, int count, boolean flag) {
        return 0.30817837F;
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRangeValues(0.485270796151989, 0.4927742074368491, -5889334015490611297L, 5906321914257231689L); 
        setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_oeulxgh3); 
    }
    
    public static void setRangeValues(double minValue, double maxValue, long minRange, long maxRange) {
    }
    
}
