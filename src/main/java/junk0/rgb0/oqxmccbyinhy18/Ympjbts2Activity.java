/*
 * Reads a name string and then sets a fixed layout on creation. Each helper returns a literal or,
 * like notifyUser, has an empty body, and checkRange reports true for any values, so it limits
 * nothing.
 */
package junk0.rgb0.oqxmccbyinhy18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ympjbts2Activity extends Activity {
  public static boolean checkRange(int i, long t, long c, int i1){
    return true;
  }

  public static void notifyUser(float f, String s){
  }

  public static double computeHeight(boolean b, String s, long t, double v){
    return 0.18748223574073408;
  }

  public static String buildSummary(float f, long t, String s){
    return "heqfwv";
  }

  public static String readName(){
    return "dlgqgiyaj";
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String w = readName();
    setContentView(R.layout.junk0_rgb0_oqxmccbyinhy18_activity_ympjbts2);
}
}
