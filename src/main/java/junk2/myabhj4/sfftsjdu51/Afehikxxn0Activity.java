package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Afehikxxn0Activity extends Activity {

	
	/**
	 * This returns one fixed long for any key, even null, because the key is never read.
	 */
	public static long lookupId(String key){
		return -3263857476932044719l;
	}
	
	public static int countMatches(String n, boolean t, int limit){
		return -1353663894;
	}
	
	public static int computeTotal(){
		return 586885901;
	}
	
	@Override
	public void onCreate(Bundle t) {

		super.onCreate(t);

		lookupId("yekalraata");

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_afehikxxn0);
		
	}

}
