/*
 * Shows a fixed layout on creation after calling computeScale, which returns a constant double.
 * buildHint also returns a literal and flushQueue has an empty body, so no state is touched.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oxddcxgj3Activity extends Activity {
  public static void flushQueue(boolean b){
  }

  public static double computeScale(long t, String s){
    return 0.3848939390227506;
  }

  public static String buildHint(boolean b){
    return "rdhhubdih";
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    double m = computeScale(9029408553658089818L, "vakhusluq");
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_oxddcxgj3);
}
}
