/*
 * Builds a screen that calls baseLevel before inflating its layout; the three static helpers each
 * return a constant and share no state.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Knfvgqnek6Activity extends Activity {

  public static double sampleRate(boolean flag, long offset) {
    return 0.1388831167373562;
  }

  public static float baseLevel() {
    return 0.54468906F;
  }

  /**
   * Returns the same int for any inputs; none of them are read.
   */
  public static int mixValue(double ratio, long offset, float weight, int seed) {
    return -1075121654;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    baseLevel();
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_knfvgqnek6);
  }
}
