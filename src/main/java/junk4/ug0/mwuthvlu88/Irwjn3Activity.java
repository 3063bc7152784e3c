/*
 * Shows one screen, calling describeMode before inflating the layout. describeMode and measureLoad
 * each return a constant and read neither argument, so their results never vary.
 */
package junk4.ug0.mwuthvlu88;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Irwjn3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         describeMode(0.8871037F, -4871042911535794468L); 
        setContentView(R.layout.junk4_ug0_mwuthvlu88_activity_irwjn3);
    }

    public static double measureLoad(boolean isPositive, long padding) {
    	return 0.45339762084103674;
    }

    public static String describeMode(float durationFrom, long padding) {
    	return "hbmo";
    }


}
