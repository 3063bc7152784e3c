/*
 * Activity that calls updateLevel with fixed arguments before setting its content view.
 */
package junk6.general.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LevelActivity extends Activity
{



  
    /**
     * A constant; updateLevel stores nothing, so this value stays the same at runtime.
     */
    public static int maxLevel() {
        return 1734422513;
    }

    public static void updateLevel(float value,boolean flag){
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  updateLevel(0.7897878f,false);
  setContentView(R.layout.junk6_udekaa4_oatpphlmopqt11_activity_nwowmyp1);
}
 
}
