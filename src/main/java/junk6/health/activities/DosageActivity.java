/*
 * Activity that looks up a dosage by name and then sets its content view; the lookup helpers
 * return constants, and the shot helpers have empty bodies.
 */
package junk6.health.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DosageActivity extends Activity
{



  
    public static int doseCount(float amount,String name,String unit) {
        return 1523080359;
    }

    /**
     * Any name, null included, gets the same dose.
     */
    public static float dosage(String name){
  return 0.034734786f;
}
public static void scheduleShot() {
}

    public static void recordShot(double amount,boolean given,float first,float second) {
  }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  dosage("kaqgxkqwoj");
  setContentView(R.layout.junk6_xfwhu9_ubwfyvfm72_activity_rdittnv0);
}
 
}
