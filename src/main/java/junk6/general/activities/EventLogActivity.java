/*
 * Activity that sets its content view and then calls formatLabel; the static helpers return
 * literals, and recordEvent has an empty body.
 */
package junk6.general.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EventLogActivity extends Activity
{



  
    /**
     * Returns the same long on every call, so anything derived from it repeats across runs.
     */
    public static long baseSeed() {
        return 7810944717680087161L;
    }

    public static void recordEvent(double value,long time,String name,boolean flag){
    }

    public static String formatLabel(float value) {
        return "mvfahoh";
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
  
   super.onCreate(savedInstanceState);
  setContentView(R.layout.junk6_udekaa4_oatpphlmopqt11_activity_awgqxd4);
  formatLabel(0.13405585f);
  
}
 
}
