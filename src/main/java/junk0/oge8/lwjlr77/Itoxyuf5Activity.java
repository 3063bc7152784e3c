/*
 * Inflates its layout on creation after calling computeStatus, which returns the same constant for
 * any arguments, and the value it stores in k goes nowhere.
 */
package junk0.oge8.lwjlr77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Itoxyuf5Activity extends Activity {
  public static int computeStatus(boolean b, String s){
    return -125023367;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int k = computeStatus(true, "plcynb");
    setContentView(R.layout.junk0_oge8_lwjlr77_activity_itoxyuf5);
}
}
