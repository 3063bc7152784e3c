/*
 * Activity that calls a static title formatter with a constant seed before setting its layout; the
 * formatter ignores the seed and returns the same string each time.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rvoeu2Activity extends Activity {
	public static String formatTitle(int seed){
		return "bvlxekrkm";
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formatTitle(1601728691);
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_rvoeu2);
	}
}
