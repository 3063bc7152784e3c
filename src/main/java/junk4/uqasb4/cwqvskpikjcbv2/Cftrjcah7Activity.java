/*
 * Shows one screen, calling isSupported before inflating the layout in onCreate. None of the five
 * static methods reads its parameters or any field: isSupported returns false, getHost returns a
 * fixed string and the rest return fixed numbers, so no result depends on input or call order.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cftrjcah7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         isSupported("ktttsjf", 0.31733918F); 
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_cftrjcah7);
    }

    public static String getHost() {
    	return "hrhe";
    }

    public static long computeOffset(long startTime) {
    	return -706088305442687908L;
    }

    public static boolean isSupported(String endTime, float endTime2) {
    	return false;
    }

    public static long sampleTime(float multiplier, double multiplier2, float endTime) {
    	return 4945184938506311393L;
    }

    public static float measureRatio(int nonConstantCount, long startTime) {
    	return 0.59764934F;
    }


}
