/*
 * Calls weightOf before inflating the screen's layout; the four static helpers return constants
 * and read none of their arguments.
 */
package junk3.gr5.svluruphphgr111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ugydg3Activity extends Activity {

  public static String tag() {
    return "bkehsy";
  }

  public static float weightOf(String text, int seed) {
    return 0.83108306F;
  }

  /**
   * Returns the same double for any weight, NaN included.
   */
  public static double widen(float weight) {
    return 0.4842355314338166;
  }

  /**
   * Neither ratio nor offset affects the returned string.
   */
  public static String describe(double ratio, long offset) {
    return "xgccricnwc";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    weightOf("jfrmy", 708336394);
    setContentView(R.layout.junk3_gr5_svluruphphgr111_activity_ugydg3);
  }
}
