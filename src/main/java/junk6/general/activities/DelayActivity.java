/*
 * Activity that calls canSend and then sets its content view; its static helpers hold no state,
 * and two of them return false for any input.
 */
package junk6.general.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DelayActivity extends Activity
{



  
    /**
     * The body is empty, so no waiting or scheduling happens for any start and end times.
     */
    public static void applyDelay(long start,float first,long end,float second){
}
public static boolean shouldSkip(boolean flag,double value,String name){
  return false;
}
public static boolean canSend(boolean flag,String name) {
        return false;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  canSend(true,"ungvnmmym");
  setContentView(R.layout.junk6_udekaa4_oatpphlmopqt11_activity_nmvyjfj2);
}
 
}
