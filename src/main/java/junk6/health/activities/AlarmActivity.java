/*
 * Activity that calls resetAlarm and then sets its content view; the alarm helpers return fixed
 * values and keep no alarm state between calls.
 */
package junk6.health.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlarmActivity extends Activity
{



  
    /**
     * The result does not depend on the time span, so an end before the start gives the same
     * level.
     */
    public static int alarmLevel(long start,double value,float factor,long end) {
        return 437185965;
    }

    public static boolean isTriggered(float value){
  return false;
}
public static double sensitivity(boolean flag,String name){
  return 0.8856096798312105;
}
public static void resetAlarm() {
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  resetAlarm();
  setContentView(R.layout.junk6_xfwhu9_ubwfyvfm72_activity_couepy3);
}
 
}
