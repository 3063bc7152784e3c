/*
 * Shows one screen, calling computeStamp before inflating the layout. Each static method returns a
 * constant that does not depend on its arguments, so formatRecord and sumCounters accept null
 * messages, and isActive returns false on every call.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pertmles5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         computeStamp(616720395, 0.6589287F); 
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_pertmles5);
    }

    public static long computeStamp(int count, float endTime) {
    	return 210809644400149786L;
    }

    public static String formatRecord(long size, String message, double property) {
    	return "yfglky";
    }

    public static long sumCounters(String message, int size, long nonConstantVal, float endTime) {
    	return -7242723803735642222L;
    }

    public static boolean isActive() {
    	return false;
    }


}
