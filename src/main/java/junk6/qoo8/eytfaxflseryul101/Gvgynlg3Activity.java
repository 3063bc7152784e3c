/*
 * Inflates one layout after calling resetCount, which has an empty body. computeEggRate is not
 * called here and returns a constant.
 */
package junk6.qoo8.eytfaxflseryul101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gvgynlg3Activity extends Activity {

	public static void resetCount(){
	
	}

	/**
	 * All four arguments are ignored, so the result is the same for any count, days, source or
	 * monday flag.
	 */
	public static double computeEggRate(int count, double days, String source, boolean monday){
		return 0.8955804978553699;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	resetCount();
	        setContentView(R.layout.junk6_qoo8_eytfaxflseryul101_activity_gvgynlg3);
	      
	    }
}
