/*
 * Calls getWaterLimit, discards its constant negative result, then sets the layout. The class
 * holds no fields.
 */
package junk6.qoo8.eytfaxflseryul101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tvgerte4Activity extends Activity {

	/**
	 * Takes no input and returns the same negative int on every call.
	 */
	public static int getWaterLimit(){
		return -475085677;
	}

	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	getWaterLimit();
	        setContentView(R.layout.junk6_qoo8_eytfaxflseryul101_activity_tvgerte4);
	      
	    }
}
