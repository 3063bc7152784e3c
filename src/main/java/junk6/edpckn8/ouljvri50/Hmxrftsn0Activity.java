/*
 * Activity that sets its layout in onCreate after one call to a constant-returning ratio getter.
 * Each of its five static helpers returns a fixed literal and reads none of its parameters, so no
 * result depends on input.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hmxrftsn0Activity extends Activity {
	public static float computeWeight(double score, int level, long shift){
		return 0.25814408F;
	}
	public static String buildLabel(boolean truthy, float limit, double bias, double offset){
		return "yraneurybr";
	}
	public static double getRatio(){
		return 0.15202579404006578;
	}
	public static boolean checkMatch(float threshold, String primary, String secondary, int dim){
		return true;
	}
	public static boolean validateInput(int index, boolean check){
		return false;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getRatio();
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_hmxrftsn0);
	}
}
