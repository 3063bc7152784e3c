/*
 * Shows one screen, inflating the layout and then calling calculateScore. calculateScore and
 * renderText return constants without reading their arguments, so passing a null string to either
 * raises no exception.
 */
package junk4.ug0.mwuthvlu88;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vdwukiv2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_ug0_mwuthvlu88_activity_vdwukiv2);
         calculateScore(1773775548409238495L, "mvtlle"); 
    }

    public static double calculateScore(long ignoredTime, String padding) {
    	return 0.24137238072857858;
    }

    public static String renderText(double count, long durationFrom, String durationFrom2, long timeFrom) {
    	return "cvyvvxbpy";
    }


}
