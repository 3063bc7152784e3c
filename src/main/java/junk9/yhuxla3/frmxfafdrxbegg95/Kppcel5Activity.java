/*
 * Calls format, then shows one screen from its layout resource; format returns a fixed string, and
 * sum and total return fixed ints without reading their arguments.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kppcel5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		format(-795328417,6357209130955352579L,true);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_kppcel5);
	}

	/**
	 * Returns one constant for any pair, because the inputs are never added, so int overflow
	 * cannot occur.
	 */
	public static int sum(int x, int y) { return 625256981; }
	public static String format(int x, long y, boolean z) { return "umypseaufx"; }
	public static int total(long x, double y, double z, long w) { return -922410898; }



}
