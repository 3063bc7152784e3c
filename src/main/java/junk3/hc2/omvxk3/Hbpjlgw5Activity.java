/*
 * Calls isMatch before inflating its layout; count returns a constant, and isMatch and verify
 * return true for any input.
 */
package junk3.hc2.omvxk3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbpjlgw5Activity extends Activity {

  public static int count() {
    return 1678604394;
  }

  /**
   * Two different ints, as passed from onCreate, still yield true.
   */
  public static boolean isMatch(int first, int second) {
    return true;
  }

  public static boolean verify(String text, long offset, double ratio, int seed) {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isMatch(404210199, -192600349);
    setContentView(R.layout.junk3_hc2_omvxk3_activity_hbpjlgw5);
  }
}
