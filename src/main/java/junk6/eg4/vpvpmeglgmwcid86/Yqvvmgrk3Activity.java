/*
 * Activity that calls a static visibility setter before setting its layout; the setter has an
 * empty body, so no visibility changes through it.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yqvvmgrk3Activity extends Activity {
	public static void setVisible(boolean state, float confidence){
		
	}
	public static long getTicks(float frame){
		return -2732661529692664843L;
	}
	public static long computeTotal(long duration, double limit, double precision, int strength){
		return 7367931410402557505L;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVisible(true, 0.20860076F);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_yqvvmgrk3);
	}
}
