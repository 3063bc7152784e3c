/*
 * Calls caption before inflating its layout; the helpers hold no state, and report has an empty
 * body.
 */
package junk3.gr5.svluruphphgr111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xiqjrj4Activity extends Activity {

  /**
   * Returns one fixed float for any flag and ratio.
   */
  public static float gainFor(boolean flag, double ratio) {
    return 0.4706204F;
  }

  public static String caption() {
    return "ndbqaa";
  }

  public static void report(double ratio, String text, boolean flag) {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    caption();
    setContentView(R.layout.junk3_gr5_svluruphphgr111_activity_xiqjrj4);
  }
}
