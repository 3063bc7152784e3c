/*
 * Inflates its layout first and only then calls score, which returns one constant.
 */
package junk3.fl0.cfdyb78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qghdouq7Activity extends Activity {

  /**
   * text, offset and ratio are never read, so a null text is accepted.
   */
  public static int score(String text, long offset, double ratio) {
    return -337388806;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_fl0_cfdyb78_activity_qghdouq7);
    score("pxqc", -3881582162103913282L, 0.5267606188468088);
  }
}
