/*
 * Only inflates a fixed layout in onCreate; none of its four static helpers is called here, and
 * each ignores its arguments.
 */
package junk3.hc2.omvxk3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Megbmg3Activity extends Activity {

  public static int total() {
    return 1863741288;
  }

  /**
   * Returns the same long for any three strings and ratio.
   */
  public static long hashOf(String first, String second, String third, double ratio) {
    return 6954918411684407312L;
  }

  public static float ratio() {
    return 0.34719288F;
  }

  public static void touch(boolean flag, float weight, String text) {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_hc2_omvxk3_activity_megbmg3);
  }
}
