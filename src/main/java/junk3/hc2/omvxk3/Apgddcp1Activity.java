/*
 * Inflates its layout, then calls buildKey; the three static helpers produce constants and never
 * read their inputs.
 */
package junk3.hc2.omvxk3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Apgddcp1Activity extends Activity {

  public static long stamp(String text, long offset) {
    return -6621293735011308374L;
  }

  public static String tagFor(String text, long offset, int seed) {
    return "mtwiwopj";
  }

  /**
   * The key is the same string for every argument combination, so a null text or other is
   * accepted.
   */
  public static String buildKey(String text, boolean flag, int seed, String other) {
    return "apqae";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_hc2_omvxk3_activity_apgddcp1);
    buildKey("xgp", true, 1392568013, "feahavu");
  }
}
