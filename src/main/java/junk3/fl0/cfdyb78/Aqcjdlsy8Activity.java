/*
 * Inflates one fixed layout in onCreate, then calls a static helper that yields a constant.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aqcjdlsy8Activity extends Activity {

  /**
   * Ignores seed and returns the same value for every input.
   */
  public static double scaleFactor(int seed) {
    return 0.5760454576003;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_aqcjdlsy8);
    scaleFactor(29130253);
  }
}
