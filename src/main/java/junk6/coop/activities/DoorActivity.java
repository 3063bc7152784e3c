/*
 * Activity that sets its content view on creation; its query helpers each return a fixed literal,
 * and logDoorMove has an empty body.
 */
package junk6.coop.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DoorActivity extends Activity
{



  
    public static float doorAngle(int position,boolean flag) {
 return 0.8857872f;
}

    public static boolean isOpen(float angle,long time){
  return false;
}
public static void logDoorMove(float angle,String from,String to){
}

    /**
     * Takes no input and returns true, while isOpen and canClose return false for every argument.
     */
    public static boolean isLocked() {
	return true;
    }

    public static boolean canClose(double angle,String name){
  return false;
}

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  canClose(0.7436737121490844,"shycb");
  setContentView(R.layout.junk6_vrde6_jxgecnjj48_activity_wcdby0);
}
 
}
