/*
 * Sets its layout in onCreate and then calls computeFactor. Both helpers return constants that
 * depend on none of their arguments, so the layout alone decides what is shown.
 */
package junk0.oge8.lwjlr77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ucluokphi6Activity extends Activity {
  public static double computeFactor(double v, float f, long t){
    return 0.5624463223206049;
  }

  public static long readOffset(){
    return -7469953872114969015L;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk0_oge8_lwjlr77_activity_ucluokphi6);
    double m = computeFactor(0.5893968287417893, 0.068467915F, -559190979041039286L);
  }
}
