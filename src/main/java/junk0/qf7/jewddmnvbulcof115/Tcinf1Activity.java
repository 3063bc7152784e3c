/*
 * Inflates one layout on creation after first calling buildNote. buildNote returns the same string
 * for any float, and computeRadius and readInterval likewise return constants, so the note never
 * reaches the view.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tcinf1Activity extends Activity {
  public static float computeRadius(boolean b, long t, int i, boolean b1){
    return 0.59534705F;
  }

  public static String buildNote(float f){
    return "mdeppsex";
  }

  public static long readInterval(long t, boolean b, double v){
    return 4748704989164022489L;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String s = buildNote(0.9938659F);
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_tcinf1);
}
}
