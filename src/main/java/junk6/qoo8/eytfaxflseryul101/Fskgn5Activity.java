/*
 * Displays one layout, then calls isCoopOpen with fixed flags and drops its result. Neither static
 * method reads fields or arguments.
 */
package junk6.qoo8.eytfaxflseryul101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fskgn5Activity extends Activity {

	/**
	 * Returns false for all four combinations of dawn and openTime.
	 */
	public static boolean isCoopOpen(boolean dawn, boolean openTime){
return false;	}

	public static String getStatusCode(){
		return "txi";
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.junk6_qoo8_eytfaxflseryul101_activity_fskgn5);
	      isCoopOpen(false,true);
	    }
}
