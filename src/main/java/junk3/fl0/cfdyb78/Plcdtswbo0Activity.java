/*
 * Calls stepLength before inflating this screen's layout; both static helpers return constants and
 * read nothing.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Plcdtswbo0Activity extends Activity {

  public static int baseOffset() {
    return 262623320;
  }

  /**
   * The seed is ignored; the result is a fixed negative long.
   */
  public static long stepLength(int seed) {
    return -8001831733012449068L;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    stepLength(1592365442);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_plcdtswbo0);
  }
}
