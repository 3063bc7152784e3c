/*
 * Sets a fixed layout and then calls buildGreeting, which returns a constant string whatever flag,
 * text or number it receives. The greeting is never displayed.
 */
package junk0.rgb0.oqxmccbyinhy18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bsdmwexqk0Activity extends Activity {
  public static String buildGreeting(boolean b, String s, long t){
    return "qkqt";
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk0_rgb0_oqxmccbyinhy18_activity_bsdmwexqk0);
    String a = buildGreeting(false, "bkexbyyhke", -1723015912634437788L);
  }
}
