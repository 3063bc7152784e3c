/*
 * Calls derive before inflating its layout; the five static helpers read none of their arguments
 * and each returns a constant.
 */
package junk3.hc2.omvxk3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rijiptfg0Activity extends Activity {

  public static long pick(double ratio, String text) {
    return -2486818582445118009L;
  }

  public static double measure(boolean flag, String text, int seed, boolean other) {
    return 0.2691968448627845;
  }

  public static double scale(long offset, double ratio, String text) {
    return 0.800855959681744;
  }

  /**
   * Returns the same negative long for any seed, ratio and offset, including the values passed
   * from onCreate.
   */
  public static long derive(int seed, double ratio, long offset) {
    return -3426966717269947121L;
  }

  /**
   * False for every weight pair and seed.
   */
  public static boolean accept(float weight, int seed, float other) {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    derive(-11248303, 0.25649131258209557, -5804922332090587485L);
    setContentView(R.layout.junk3_hc2_omvxk3_activity_rijiptfg0);
  }
}
