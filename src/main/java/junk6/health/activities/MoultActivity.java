/*
 * Activity that calls dayFactor with a large day number and then sets its content view; all moult
 * helpers return fixed literals.
 */
package junk6.health.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MoultActivity extends Activity
{



  
    /**
     * Returns the same progress even when days is zero, since no division takes place.
     */
    public static double moultProgress(double start,double end,int days) {
        return 0.12136482231938761;
    }

    public static float dayFactor(int day) {
        return 0.20630151f;
    }

    public static boolean isMoulting(boolean first,boolean second,long time,double value) {
        return false;
    }

    public static long moultStart(float value){
  return 6972111472597207307L;
}

    /**
     * Returns a constant that does not depend on moultStart's result or on its own int and flag
     * arguments.
     */
    public static long moultEnd(boolean first,int start,boolean second,int end) {
        return -2778509132312223152L;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  dayFactor(1380569301);
  setContentView(R.layout.junk6_xfwhu9_ubwfyvfm72_activity_lftlfmyf4);
}
 
}
