/*
 * Before inflating its layout, onCreate calls getBroodTarget with four literals and drops the
 * result.
 */
package junk6.tysatx3.xedaqxmn25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jhvji2Activity extends Activity {

	/**
	 * Returns one negative constant whatever eggs, hot, temp or setting hold.
	 */
	public static int getBroodTarget(double eggs, boolean hot, int temp, String setting){
		return -1962170036;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	getBroodTarget(0.2565305132408806,true,644183535,"muwutctwa");
	        setContentView(R.layout.junk6_tysatx3_xedaqxmn25_activity_jhvji2);
	      
	    }
}
