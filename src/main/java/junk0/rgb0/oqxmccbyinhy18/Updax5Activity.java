/*
 * Calls computeDelta and then sets a fixed layout when created. All five helpers ignore their
 * parameters: four return constants and clearBackground has an empty body.
 */
package junk0.rgb0.oqxmccbyinhy18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Updax5Activity extends Activity {
  public static float computeAlpha(float f, int i){
    return 0.31709564F;
  }

  public static double computeDelta(String s, float f, float f1){
    return 0.65431707472516;
  }

  public static void clearBackground(){
  }

  public static String buildSubtitle(float f, long t, double v){
    return "icehb";
  }

  public static double computeBias(long t){
    return 0.7291875467004821;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The returned double stays in a local and never reaches the layout, so it has no visible
    // effect.
    double m = computeDelta("iilvyjpw", 0.379106F, 0.90491897F);
    setContentView(R.layout.junk0_rgb0_oqxmccbyinhy18_activity_updax5);
}
}
