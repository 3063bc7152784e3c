/*
 * Calls init, whose body is empty, before inflating this screen's fixed layout.
 */
package junk3.hc2.omvxk3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Otpjcovn2Activity extends Activity {

  /**
   * Returns true even when flag is false.
   */
  public static boolean isEnabled(boolean flag) {
    return true;
  }

  public static void init() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
    setContentView(R.layout.junk3_hc2_omvxk3_activity_otpjcovn2);
  }
}
