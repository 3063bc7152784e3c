/*
 * Activity that sets its content view and then asks for symptom text; its three static helpers
 * each return one literal whatever their arguments.
 */
package junk6.health.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DiagnosisActivity extends Activity
{



  
    /**
     * The score is a fixed negative int, independent of the three floats and the flag.
     */
    public static int healthScore(float first,boolean flag,float second,float third) {
        return -1349573787;
    }

    public static String diagnosisCode(int count,double value,float first,float second) {
        return "ifhkjoct";
    }

    public static String symptomText(float value) {
        return "eengppidvn";
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  setContentView(R.layout.junk6_xfwhu9_ubwfyvfm72_activity_dqelnfe5);
  symptomText(0.5538542f);
}
 
}
