/*
 * Displays its layout in onCreate, then calls readSequence. readSequence and computeSpeed return
 * literals that their arguments do not affect, so the call after setContentView cannot change what
 * is displayed.
 */
package junk0.rgb0.oqxmccbyinhy18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lwdcbvt3Activity extends Activity {
  public static long readSequence(String s, String s1, double v, float f){
    return -1326580544005544213L;
  }

  public static float computeSpeed(String s){
    return 0.84849787F;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk0_rgb0_oqxmccbyinhy18_activity_lwdcbvt3);
    long t = readSequence("vcfhls", "elluogv", 0.6446266759499768, 0.13043123F);
  }
}
