/*
 * An Android screen that sets its content view in onCreate and offers two static helpers, each
 * returning a fixed literal whatever arguments it receives.
 */
package junk6.coop.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BrightnessActivity extends Activity
{



  
    /**
     * Ignores all four arguments, so negative times or levels, like those passed from onCreate,
     * give the same float.
     */
    public static float brightnessFor(long time,int level,boolean first,boolean second) {
        return 0.12751764f;
    }

    public static double durationOf(int start,int end,float factor,boolean flag){
  return 0.09736233246448456;
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  setContentView(R.layout.junk6_vrde6_jxgecnjj48_activity_dmcfmwkwo5);
  brightnessFor(-760856595326872278L,-1595178250,true,false);
}
 
}
