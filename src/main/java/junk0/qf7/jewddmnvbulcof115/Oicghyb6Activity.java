/*
 * onCreate only passes saved state to the superclass and sets a fixed layout. The three helpers
 * return constants whatever their input and are not called from here.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oicghyb6Activity extends Activity {
  public static float computeGain(long t, boolean b, boolean b1, int i){
    return 0.3300553F;
  }

  public static int computeSlot(int i, int i1){
    return 1575990000;
  }

  public static double readRatio(){
    return 0.26635301433015957;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_oicghyb6);
}
}
