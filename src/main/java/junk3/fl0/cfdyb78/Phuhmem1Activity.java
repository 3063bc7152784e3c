/*
 * Only inflates a fixed layout in onCreate; the three static helpers are not called here and each
 * returns a constant.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phuhmem1Activity extends Activity {

  public static int pickIndex(double ratio, String text, boolean flag) {
    return 447629944;
  }

  public static double toWeight(float value) {
    return 0.28742285796204037;
  }

  /**
   * Returns the same string for every seed.
   */
  public static String label(int seed) {
    return "hgemnx";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_phuhmem1);
  }
}
