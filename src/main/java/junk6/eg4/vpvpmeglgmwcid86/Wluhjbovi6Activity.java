/*
 * Activity whose onCreate only sets its layout; none of its five static helpers is called there.
 * Four return fixed literals without reading their parameters, and recordEntry has an empty body.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wluhjbovi6Activity extends Activity {
	public static long getStamp(){
		return 519563990999815642L;
	}
	public static int getPriority(boolean done, long size){
		return 615813789;
	}
	public static String buildCode(float value, boolean ready){
		return "olrud";
	}
	public static void recordEntry(String status, long base, int width, int margin){
		
	}
	public static int getSlot(long high){
		return -955644452;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_wluhjbovi6);
	}
}
