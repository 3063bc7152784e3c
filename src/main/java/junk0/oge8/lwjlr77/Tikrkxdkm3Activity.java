/*
 * Inflates a single layout on creation after first calling buildCaption, which returns a constant
 * string. isEnabled returns true for any input, so neither method changes what appears on screen.
 */
package junk0.oge8.lwjlr77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tikrkxdkm3Activity extends Activity {
  public static String buildCaption(double v, String s, int i){
    return "kyj";
  }

  public static boolean isEnabled(int i){
    return true;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String p = buildCaption(0.9513186498863355, "yrasd", 599558093);
    setContentView(R.layout.junk0_oge8_lwjlr77_activity_tikrkxdkm3);
}
}
