/*
 * Activity that queries isOccupied and then sets its content view from a layout resource.
 */
package junk6.coop.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OccupancyActivity extends Activity
{



  
    /**
     * Takes no input and always returns false.
     */
    public static boolean isOccupied() {
	return false;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  isOccupied();
  setContentView(R.layout.junk6_vrde6_jxgecnjj48_activity_fwkrbb1);
}
 
}
