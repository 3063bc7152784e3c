/*
 * Inflates the layout and then calls adjust, whose result is a fixed float independent of its four
 * arguments.
 */
package junk3.gr5.svluruphphgr111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pcbnjuhqb2Activity extends Activity {

  /**
   * No argument is read, so a null text is accepted.
   */
  public static float adjust(float weight, boolean flag, String text, double ratio) {
    return 0.42195117F;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_gr5_svluruphphgr111_activity_pcbnjuhqb2);
    adjust(0.7937278F, false, "qvsqwan", 0.7009373210509171);
  }
}
