/*
 * Reads a header string and then inflates a fixed layout on creation. Every helper returns a
 * literal or, like dispatchAlert, does nothing, and isVisible answers true for any string and
 * number.
 */
package junk0.rgb0.oqxmccbyinhy18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uguyude1Activity extends Activity {
  public static boolean isVisible(String s, double v){
    return true;
  }

  public static double computeAngle(int i, int i1){
    return 0.6913321398119427;
  }

  public static String readHeader(){
    return "spfdokets";
  }

  public static void dispatchAlert(boolean b, float f, long t){
  }

  public static String readFooter(){
    return "tgkvu";
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String k = readHeader();
    setContentView(R.layout.junk0_rgb0_oqxmccbyinhy18_activity_uguyude1);
}
}
