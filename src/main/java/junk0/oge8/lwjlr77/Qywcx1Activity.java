/*
 * Inflates one layout when created. adjustLevel, readLimit and readRate each return a literal, and
 * the adjustLevel call in onCreate runs before setContentView without its result reaching the
 * view.
 */
package junk0.oge8.lwjlr77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qywcx1Activity extends Activity {
  public static float adjustLevel(float f, double v){
    return 0.47300392F;
  }

  public static double readLimit(){
    return 0.03801954416797826;
  }

  public static double readRate(){
    return 0.4862399447508198;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    float t = adjustLevel(0.9404226F, 0.8850723457109879);
    setContentView(R.layout.junk0_oge8_lwjlr77_activity_qywcx1);
}
}
