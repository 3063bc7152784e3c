/*
 * Activity that sets its layout first and then calls a static level adjustment with constant
 * arguments, dropping the result.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Swrihelh3Activity extends Activity {
	/**
	 * Returns one fixed float for any item; onCreate does not call it.
	 */
	public static float getScale(int item){
		return 0.62778956F;
	}
	public static int adjustLevel(boolean valid, float distance){
		return -943820033;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_swrihelh3);
		adjustLevel(false, 0.017148435F);
	}
}
