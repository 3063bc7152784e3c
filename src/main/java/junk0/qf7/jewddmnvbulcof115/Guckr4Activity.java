/*
 * Inflates its layout on creation after calling readSize, which returns a fixed long whatever it
 * is passed. clearBuffer has an empty body and is not called here.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Guckr4Activity extends Activity {
  public static void clearBuffer(){
  }

  public static long readSize(double v, String s, double v1){
    return -4685287337438276393L;
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    long t = readSize(0.01007031758648147, "ugureygb", 0.7943045409532005);
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_guckr4);
}
}
