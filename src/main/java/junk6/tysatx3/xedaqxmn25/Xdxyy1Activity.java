/*
 * Calls setVaccineDue with true, whose body is empty, then sets the layout. The other two static
 * methods return literals.
 */
package junk6.tysatx3.xedaqxmn25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xdxyy1Activity extends Activity {

	/**
	 * Returns the same string for any q, including NaN or infinity.
	 */
	public static String getVaccineName(double q){
		
		return "ytlktkwiy";
	}
	public static void setVaccineDue(boolean i){
		
	}

	public static float getVaccineInterval(){
		return (float) 0.10842627;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	setVaccineDue(true);
	        setContentView(R.layout.junk6_tysatx3_xedaqxmn25_activity_xdxyy1);
	      
	    }
}
