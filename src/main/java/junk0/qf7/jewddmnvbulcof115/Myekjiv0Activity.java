/*
 * Inflates one layout in onCreate after calling computeCount. All four static helpers return
 * hard-coded literals and ignore their parameters, so the value held in k is the same on every
 * launch.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Myekjiv0Activity extends Activity {
  public static long readMarker(){
    return -7734720159385655190L;
  }

  public static float measureLength(String s, String s1, boolean b){
    return 0.11077303F;
  }

  public static String buildTag(boolean b, float f, long t, long c){
    return "ulni";
  }

  public static int computeCount(int i, double v){
    return -286242634;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int k = computeCount(-1391061175, 0.32432555916064665);
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_myekjiv0);
}
}
