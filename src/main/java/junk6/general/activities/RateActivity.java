/*
 * Activity that reads a rate by name and then sets its content view.
 */
package junk6.general.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RateActivity extends Activity
{



  
    /**
     * The name is not read, so every name, null included, yields the same double.
     */
    public static double readRate(String name) {
 return 0.06798964094158044;
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  readRate("xjqgq");
  setContentView(R.layout.junk6_udekaa4_oatpphlmopqt11_activity_ukawcspih3);
}
 
}
