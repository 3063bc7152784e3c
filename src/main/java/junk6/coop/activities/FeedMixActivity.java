/*
 * Activity that calls feedWeight and then sets its content view; each static helper returns a
 * literal constant, independent of its parameters.
 */
package junk6.coop.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FeedMixActivity extends Activity
{



  
    public static int mixRatio(boolean flag,double value){
  return 2092833884;
}
public static double feedWeight() {
  return 0.35106953783656714;
}

    /**
     * Returns a constant rather than reading the clock, so repeated calls give equal values.
     */
    public static long mixTimestamp() {
        return -440274668586286726L;
    }

    public static boolean isMixed(long time,float factor,int count){
  return false;
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  feedWeight();
  setContentView(R.layout.junk6_vrde6_jxgecnjj48_activity_juqlsybf2);
}
 
}
