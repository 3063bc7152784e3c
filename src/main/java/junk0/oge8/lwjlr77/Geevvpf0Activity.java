/*
 * Shows one fixed layout when the activity starts, and each static helper returns a constant no
 * matter what arguments it gets.
 */
package junk0.oge8.lwjlr77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Geevvpf0Activity extends Activity {
  public static int resolveCode(String s, int i, boolean b, String t){
    return -139311443;
  }

  public static void prepareDisplay(){
  }

  public static int calculateIndex(double v, long t, long c){
    return 979429718;
  }

  public static long readTimestamp(float f){
    return -7124056378195720090L;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // prepareDisplay has an empty body, so this call changes nothing before the layout is set.
    prepareDisplay();
    setContentView(R.layout.junk0_oge8_lwjlr77_activity_geevvpf0);
}
}
