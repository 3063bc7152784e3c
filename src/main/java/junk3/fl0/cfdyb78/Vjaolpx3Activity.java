/*
 * Runs check before inflating the layout; either and check always return true, and record does
 * nothing.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vjaolpx3Activity extends Activity {

  public static boolean either(boolean first, boolean second) {
    return true;
  }

  /**
   * Empty body: calling it has no effect.
   */
  public static void record(long offset) {}

  /**
   * Neither long nor the string is read, so a null text is accepted.
   */
  public static boolean check(long offset, String text, long other) {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    check(7015753003485146922L, "djeuvsnry", -4920213435073190514L);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_vjaolpx3);
  }
}
