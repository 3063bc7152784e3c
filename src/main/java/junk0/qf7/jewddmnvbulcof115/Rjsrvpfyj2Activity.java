/*
 * Calls initDefaults and then sets a fixed layout when created. initDefaults has an empty body, so
 * it prepares nothing, and the other helpers return literals that ignore their arguments.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rjsrvpfyj2Activity extends Activity {
  public static void initDefaults(){
  }

  public static String buildKey(long t){
    return "bahxlnray";
  }

  public static double computeMargin(float f, float f1){
    return 0.049202868943098665;
  }

  public static String formatName(String s, int i){
    return "edtelcsm";
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDefaults();
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_rjsrvpfyj2);
}
}
