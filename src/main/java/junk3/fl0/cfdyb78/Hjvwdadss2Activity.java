/*
 * Sets up a screen whose onCreate calls one of three constant-returning static helpers before
 * inflating its layout.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hjvwdadss2Activity extends Activity {

  /**
   * Returns one fixed weight whatever seed and flag are.
   */
  public static float lookupWeight(int seed, boolean flag) {
    return 0.1539182F;
  }

  /**
   * Neither string is read, so null input does not throw.
   */
  public static int compareNames(String first, String second) {
    return 1622705072;
  }

  public static int countMatches(boolean flag, String text) {
    return 909260401;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lookupWeight(-529103105, true);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_hjvwdadss2);
  }
}
