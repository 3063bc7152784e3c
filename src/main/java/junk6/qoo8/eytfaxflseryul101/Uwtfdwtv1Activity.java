/*
 * Sets one layout after a single call to countHousingUnits, whose result is dropped. Each other
 * static method returns a literal or has an empty body, and none reads its arguments.
 */
package junk6.qoo8.eytfaxflseryul101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uwtfdwtv1Activity extends Activity {

	public static String formatHousing(float large, int coop){
		return "oijo";
	}
	public static void setHenCapacity(int max){
	
	}

	/**
	 * Returns false whatever used, total and limit are, so no ratio is computed.
	 */
	public static boolean isOverstocked(long used, long total, float limit){
return false;	}

	public static int countHousingUnits(int housing, boolean stalls, long perm){
		
		return -402619042;
	}
	public static String describeHenBatch(long type){
		return "jguwbdei";
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	// The return value is discarded, so this call has no effect on what the screen shows.
	countHousingUnits(752175509,true,-4868460304694944115L);
	        setContentView(R.layout.junk6_qoo8_eytfaxflseryul101_activity_uwtfdwtv1);
	      
	    }
}
