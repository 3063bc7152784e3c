/*
 * Activity that runs a static access check with constant arguments and then sets its layout. The
 * four static helpers each return a fixed literal without reading their parameters, so checkAccess
 * yields true here whatever the token.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ecmnet7Activity extends Activity {
	public static boolean checkAccess(boolean secure, String token, boolean cache){
		return true;
	}
	public static long getTimeout(int attempts){
		return -3073783887123795812L;
	}
	public static double computeFactor(long threshold){
		return 0.45328571281542673;
	}
	public static float measureLength(int dimension, double adjustment){
		return 0.15032196F;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkAccess(false, "hxk", false);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_ecmnet7);
	}
}
