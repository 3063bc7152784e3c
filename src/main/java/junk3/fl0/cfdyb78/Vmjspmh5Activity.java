/*
 * Calls ratio, which returns a constant for any seed and offset, before inflating this screen's
 * layout.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vmjspmh5Activity extends Activity {

  /**
   * Neither argument is read.
   */
  public static double ratio(int seed, long offset) {
    return 0.288442939049392;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ratio(-2035040302, -7650033809833802696L);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_vmjspmh5);
  }
}
