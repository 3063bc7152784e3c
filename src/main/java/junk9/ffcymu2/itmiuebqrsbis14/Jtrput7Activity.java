/*
 * An Android screen that shows its layout and then calls a static setter whose body is empty; the
 * getter returns a fixed int whatever its arguments.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jtrput7Activity extends Activity {
    
    public static int getWingStyle(float value, long seed) {
        return -138881152;
    }
    
    public static void setWingStyle(double value) {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	    setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_jtrput7); 
        setWingStyle(0.03608408879941294);
        
    }
}
