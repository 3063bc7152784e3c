/*
 * Calls extend, then shows one screen from its layout resource; extend, span, isWithin, allows and
 * index each return a constant regardless of their arguments.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pmbqnmtk8Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extend(-9166073847999653265L,-1523180432);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_pmbqnmtk8);
	}

	public static long extend(long x, int y) { return 580861701458142321L; }
	public static long span(double x, boolean y, float z, float w) { return 5175714407781963251L; }
	/**
	 * Returns true for any long and float pair, whatever their range.
	 */
	public static boolean isWithin(long x, float y) { return true; }
	public static boolean allows(int x, int y, float z) { return false; }
	public static int index(String x, int y, long z, int w) { return 337327124; }



}
