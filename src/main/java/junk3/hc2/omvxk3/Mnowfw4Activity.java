/*
 * Calls emit before inflating its layout; passes always returns true, encode returns a constant
 * string, and emit and flush have empty bodies.
 */
package junk3.hc2.omvxk3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mnowfw4Activity extends Activity {

  /**
   * True whatever the flags and seed are.
   */
  public static boolean passes(boolean first, boolean second, int seed) {
    return true;
  }

  public static void emit(long offset, float weight, String text, int seed) {}

  /**
   * None of the four arguments affects the string returned.
   */
  public static String encode(int seed, float weight, long offset, boolean flag) {
    return "irevravwtq";
  }

  public static void flush(String text, long offset, long other) {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    emit(-574067302816604684L, 0.1129967F, "xqg", -1666342399);
    setContentView(R.layout.junk3_hc2_omvxk3_activity_mnowfw4);
  }
}
