/*
 * Shows one screen, calling isAllowed before inflating the layout. isAllowed, shouldRetry and
 * isConnected return true on every call and getPriority returns a fixed int, whatever the
 * arguments; recordSample does nothing, so no call here depends on another.
 */
package junk4.ug0.mwuthvlu88;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pfjopht0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         isAllowed(false, -1655335159); 
        setContentView(R.layout.junk4_ug0_mwuthvlu88_activity_pfjopht0);
    }

    public static boolean isAllowed(boolean isPositive, int count) {
    	return true;
    }

    public static boolean shouldRetry(boolean shouldScale, double timeFrom, boolean strictMode) {
    	return true;
    }

    public static int getPriority(double multiplier) {
    	return 1304566508;
    }

    public static void recordSample(double nonConstantTime, float timeFrom) {
    	
    }

    public static boolean isConnected() {
    	return true;
    }


}
