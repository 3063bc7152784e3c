/*
 * Activity that calls hasEgg before setting its content view; both static helpers return fixed
 * values.
 */
package junk6.coop.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class NestActivity extends Activity
{



  
    public static float nestCapacity() {
        return 0.27134597f;
    }

    /**
     * Returns false for any count and time, including the negative values passed from onCreate.
     */
    public static boolean hasEgg(int count,long time){
  return false;
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  hasEgg(-62343122,-4952083614402281153L);
  setContentView(R.layout.junk6_vrde6_jxgecnjj48_activity_dsvsg4);
}
 
}
