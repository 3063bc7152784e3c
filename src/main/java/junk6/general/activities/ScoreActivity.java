/*
 * Activity that computes a score for a fixed name and flags, then sets its content view; its
 * helpers return constants.
 */
package junk6.general.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScoreActivity extends Activity
{



  
    public static boolean isEnabled(float first,float second,double value){
  return false;
}
public static float scoreFor(String name,boolean first,boolean second) {
        return 0.23228824f;
    }

    /**
     * Returns the same weight for any index, so a negative or large index raises no exception.
     */
    public static float weightAt(int index) {
        return 0.8815294f;
    }

    /**
     * Gives one int for every name.
     */
    public static int codeOf(String name) {
        return 2065989345;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  scoreFor("wvovgpi",true,true);
  setContentView(R.layout.junk6_udekaa4_oatpphlmopqt11_activity_mvrxkqr0);
}
 
}
