/*
 * Activity that calls a static readiness check returning a constant and then sets its layout
 * during onCreate.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Epqcpxyv5Activity extends Activity {
	/**
	 * Returns false on every call; no state is read.
	 */
	public static boolean isReady(){
		return false;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isReady();
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_epqcpxyv5);
	}
}
