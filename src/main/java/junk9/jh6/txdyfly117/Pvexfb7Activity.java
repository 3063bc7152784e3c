/*
 * An Android screen that calls a static check returning true for any double and flag, then shows
 * its layout; the double helper returns a fixed value.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pvexfb7Activity extends Activity {
    
    public static boolean alwaysTrue(double value, boolean flag) {
        return true;
    }
   
    public static double constantDouble() {
        return 0.16080268501941308;
     }
     
     
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alwaysTrue(0.5350710946569335, false);
        setContentView(R.layout.junk9_jh6_txdyfly117_activity_pvexfb7);
    }
}
