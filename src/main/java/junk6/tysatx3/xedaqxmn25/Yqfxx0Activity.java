/*
 * Calls computeIncubationDays with fixed arguments before inflating the layout and throws away its
 * float result.
 */
package junk6.tysatx3.xedaqxmn25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yqfxx0Activity extends Activity {

	/**
	 * None of the four arguments is read, so a negative humidity, such as the one passed in
	 * onCreate, gives the same result.
	 */
	public static float computeIncubationDays(boolean temp, int humidity, float turns, float age){
		return (float) 0.2434997;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	computeIncubationDays(true,-2004560649,(float) 0.11799067,(float) 0.94703436);
	        setContentView(R.layout.junk6_tysatx3_xedaqxmn25_activity_yqfxx0);
	      
	    }
}
