/*
 * Shows one fixed layout. Before inflating it, onCreate passes a literal to scheduleFeed, whose
 * body is empty. The class has no fields, so its static methods share no state.
 */
package junk6.qoo8.eytfaxflseryul101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fmyhtw2Activity extends Activity {

	public static void scheduleFeed(double at){
	
	}

	public static void logFeedAmount(String type, double amount){
	
	}

	/**
	 * Ignores type and returns the same constant on every call.
	 */
	public static int feedCountFor(String type){
		return 198017701;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	// Runs before setContentView but changes nothing, because scheduleFeed's body is empty.
	scheduleFeed(0.7152978611594129);
	        setContentView(R.layout.junk6_qoo8_eytfaxflseryul101_activity_fmyhtw2);
	      
	    }
}
