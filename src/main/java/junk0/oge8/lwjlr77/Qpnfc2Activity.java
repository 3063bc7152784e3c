/*
 * Sets a fixed layout in onCreate and then calls measureDelay, storing the result in a local. Each
 * static helper returns a hard-coded constant and reads none of its parameters, and resetState
 * does nothing.
 */
package junk0.oge8.lwjlr77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qpnfc2Activity extends Activity {
  public static void resetState(){
  }

  public static float scaleRatio(int i, float f, long t){
    return 0.79411995F;
  }

  public static long measureDelay(boolean b, long t, float f){
    return 3165753939012744621L;
  }

  public static float fetchWeight(){
    return 0.18166566F;
  }

  public static float estimateOffset(int i, boolean b){
    return 0.4223854F;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk0_oge8_lwjlr77_activity_qpnfc2);
    long t = measureDelay(true, 4590793114406795527L, 0.5802924F);
}
}
