/*
 * Activity that reads a sensor by number and then sets its content view; the temperature helpers
 * return fixed values and share no state.
 */
package junk6.health.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TemperatureActivity extends Activity
{



  
    public static float readCelsius(int sensor) {
        return 0.16465992f;
    }

    /**
     * Reports true for every start and end, equal or reversed times included.
     */
    public static boolean isOverheated(long start,long end){
  return true;
}
public static double averageTemp(double first,long time,double second){
  return 0.20859883685608627;
}
/**
 * Returns a constant; the name and both doubles are not read.
 */
public static double calibrateTemp(double first,long time,double second,String name){
  return 0.5285734958090365;
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  readCelsius(758388104);
  setContentView(R.layout.junk6_xfwhu9_ubwfyvfm72_activity_cagiydxhr1);
}
 
}
