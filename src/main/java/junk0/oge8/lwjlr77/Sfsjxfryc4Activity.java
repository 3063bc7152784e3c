/*
 * Displays a fixed layout on creation, then calls computeRatio. Every helper either returns a
 * literal or, like updateMode, has an empty body, so no argument affects any result.
 */
package junk0.oge8.lwjlr77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sfsjxfryc4Activity extends Activity {
  public static double computeRatio(int i, String s, long t){
    return 0.6768708742310311;
  }

  public static void updateMode(boolean b, String s, boolean b1){
  }

  public static String readLabel(){
    return "jdgqe";
  }

  public static int computeTotal(double v, double v1, String s, float f){
    return -953298605;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk0_oge8_lwjlr77_activity_sfsjxfryc4);
    // This runs after the view is set, so it cannot alter what is shown.
    double m = computeRatio(-1411959854, "gdxdti", 6139614400338417169L);
  }
}
