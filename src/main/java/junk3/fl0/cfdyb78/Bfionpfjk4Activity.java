/*
 * Calls a constant-returning static helper in onCreate, then inflates this screen's fixed layout.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bfionpfjk4Activity extends Activity {

  /**
   * Returns false for every input, including NaN.
   */
  public static boolean isPositive(float value) {
    return false;
  }

  /**
   * All four arguments are ignored; the result is one constant.
   */
  public static int compute(int seed, long offset, double ratio, boolean flag) {
    return 1318928982;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    compute(375922636, -905229130402217629L, 0.8589233089759524, false);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_bfionpfjk4);
  }
}
