/*
 * Activity whose onCreate passes a constant seed to a static method, ignores the result, and then
 * sets its layout.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gtjwlnfg6Activity extends Activity {
	public static int scaleValue(int seed){
		return -1453122677;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scaleValue(579881173);
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_gtjwlnfg6);
	}
}
