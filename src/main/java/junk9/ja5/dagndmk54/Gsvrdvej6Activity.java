/*
 * An Android screen that calls a static count method and then shows its layout.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gsvrdvej6Activity extends Activity {
     /**
      * Each static method in this class returns a literal and ignores its arguments, so no result
      * depends on the device, the time zone or the battery state.
      */
     public static int getMars(float first, float second, boolean flag, String text) {
         
         return -1122936599;
     }
    public static boolean getLocalBattery(boolean flag) {
        return true;
    }
    public static int getCount() {
        return 2068289129;
    }
    public static float getTimeZone(String text) {
        return 0.09503847F;
    }
    public static long getApiKey() {
         return 4403985577603944129L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCount();
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_gsvrdvej6);
    }
}
