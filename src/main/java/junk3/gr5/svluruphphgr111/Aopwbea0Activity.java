/*
 * Calls logEvent before inflating the layout; the three static helpers keep no state and each
 * ignores its arguments.
 */
package junk3.gr5.svluruphphgr111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aopwbea0Activity extends Activity {

  /**
   * Empty body, so the details passed in are not recorded anywhere.
   */
  public static void logEvent(String text, int seed, boolean flag, long offset) {}

  public static boolean isReady(int seed, boolean flag) {
    return false;
  }

  public static String title() {
    return "xnfruou";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    logEvent("wotapvbej", 1230222414, true, -5057068900512917944L);
    setContentView(R.layout.junk3_gr5_svluruphphgr111_activity_aopwbea0);
  }
}
