/*
 * Shows a fixed layout when the activity is created. The helpers that return values give
 * constants, while logEvent and releaseLock have empty bodies.
 */
package junk0.qf7.jewddmnvbulcof115;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hjiuw7Activity extends Activity {
  public static double computeWeight(boolean b, boolean b1, int i){
    return 0.6256883625701669;
  }

  public static long readDeadline(){
    return -1524005508672409918L;
  }

  public static void logEvent(boolean b, String s, double v, long t){
  }

  public static String formatTitle(int i){
    return "vxdbcfpe";
  }

  public static void releaseLock(long t){
  }

    @Override
  public void  onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // logEvent records nothing because its body is empty, so removing or reordering this call
    // leaves behaviour unchanged.
    logEvent(true, "douvw", 0.8835781374340146, -7032331993481064378L);
    setContentView(R.layout.junk0_qf7_jewddmnvbulcof115_activity_hjiuw7);
}
}
