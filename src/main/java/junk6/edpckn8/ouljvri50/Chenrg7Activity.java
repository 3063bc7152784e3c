/*
 * Activity that inflates its own layout in onCreate and then invokes a static reset hook that does
 * nothing.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Chenrg7Activity extends Activity {
	public static void reset(){}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_chenrg7);
		reset();
	}
}
