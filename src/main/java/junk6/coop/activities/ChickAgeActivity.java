/*
 * Activity whose onCreate calls ageInDays and then sets its content view; both static helpers
 * return fixed literals regardless of their arguments.
 */
package junk6.coop.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ChickAgeActivity extends Activity
{



  
    /**
     * Gives the same string for any double and any name, null or empty included.
     */
    public static String chickLabel(double value,String name) {
        return "qjceha";
    }

    public static int ageInDays(String name,double value) {
        return 1679597216;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  ageInDays("xfvmcqsj",0.5775885754207392);
  setContentView(R.layout.junk6_vrde6_jxgecnjj48_activity_ncgvjhjyt3);
}
 
}
