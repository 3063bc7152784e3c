/*
 * Inflates its layout and then calls offsetFor; the five static helpers each return a constant and
 * share no state.
 */
package junk3.gr5.svluruphphgr111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scfjbv1Activity extends Activity {

  public static double ratioOf(long offset) {
    return 0.8801977930667468;
  }

  /**
   * Returns false whatever the two flags and offset are.
   */
  public static boolean flagFor(boolean first, boolean second, long offset) {
    return false;
  }

  public static String name() {
    return "wvkph";
  }

  public static int offsetFor(boolean flag) {
    return 315788513;
  }

  /**
   * start and end are not read; the span is one fixed long.
   */
  public static long span(long offset, float start, float end) {
    return 7217719435071893176L;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_gr5_svluruphphgr111_activity_scfjbv1);
    offsetFor(false);
  }
}
