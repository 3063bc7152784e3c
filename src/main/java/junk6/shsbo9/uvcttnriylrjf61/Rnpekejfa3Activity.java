/*
 * Shows one layout after calling getMixRatio with literal arguments and ignoring the int it
 * returns. isMixReady is not called in this class.
 */
package junk6.shsbo9.uvcttnriylrjf61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rnpekejfa3Activity extends Activity {

	/**
	 * Returns true for any base, bag and pound values, with no check performed.
	 */
	public static boolean isMixReady(int base, float bag, double pound){
		return true;
	}
	public static int getMixRatio(double drops, float scoops){
		return -743938530;
	}

	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	getMixRatio(0.3946284578068626,(float) 0.97753364);
	        setContentView(R.layout.junk6_shsbo9_uvcttnriylrjf61_activity_rnpekejfa3);
	      
	    }
}
