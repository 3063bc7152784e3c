/*
 * Shows one layout when created and calls countItems just before that. countItems and scoreValue
 * return literals whatever their inputs, so the stored count has no bearing on the display.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Akxdudu5Activity extends Activity {
  public static int countItems(double v, String s, String s1){
    return 1828165051;
  }

  public static float scoreValue(double v){
    return 0.75527126F;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int k = countItems(0.690069123096544, "cuqqbpi", "dkogm");
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_akxdudu5);
}
}
