/*
 * Calls verify before inflating its layout resource; verify returns false for any arguments and
 * reads no views, so running it before setContentView is harmless.
 */
package junk9.yeuec2.ochviap31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fxankq3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		verify(2254762439708071622L, "lwekgybpow", 0.0716149573601429, "ewmkrixx");
		setContentView(R.layout.junk9_yeuec2_ochviap31_activity_fxankq3);
	}

	public static boolean verify(long x, String y, double z, String w) { return false; }



}
