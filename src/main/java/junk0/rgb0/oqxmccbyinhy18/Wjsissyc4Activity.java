/*
 * Inflates one layout after calling buildLabel, which returns the same literal for both true and
 * false. computeDensity and readVersion also return constants and are not called during creation.
 */
package junk0.rgb0.oqxmccbyinhy18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wjsissyc4Activity extends Activity {
  public static double computeDensity(String s, double v, String s1, boolean b){
    return 0.5540911644821384;
  }

  public static long readVersion(){
    return 3694875892676906179L;
  }

  public static String buildLabel(boolean b){
    return "wpda";
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String r = buildLabel(false);
    setContentView(R.layout.junk0_rgb0_oqxmccbyinhy18_activity_wjsissyc4);
}
}
