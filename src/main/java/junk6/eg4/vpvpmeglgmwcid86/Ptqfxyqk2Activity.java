/*
 * Activity that calls a static text hash with a constant label and offset before setting its
 * layout; the event logger beside it is empty and not called here.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ptqfxyqk2Activity extends Activity {
	public static int hashText(String label, double offset){
		return -1217254434;
	}
	public static void logEvent(float factor, boolean done, String status){
		
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hashText("ayhhlerh", 0.7966222104568306);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_ptqfxyqk2);
	}
}
