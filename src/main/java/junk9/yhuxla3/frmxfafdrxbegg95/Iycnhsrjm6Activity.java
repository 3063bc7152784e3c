/*
 * Calls calculate, then shows one screen from its layout resource; all five static helpers ignore
 * their arguments and return constants, so their results never depend on input.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iycnhsrjm6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		calculate(0.57653594F,-1229407563,"vdcjmn",-1285629763);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_iycnhsrjm6);
	}

	public static double calculate(float x, int y, String z, int w) { return 0.9693253168628934; }
	/**
	 * Yields false for every input, including identical or null strings.
	 */
	public static boolean isValid(String x, String y, long z) { return false; }
	public static boolean hasItems() { return false; }
	public static double factor(boolean x) { return 0.6002813119319406; }
	public static String tag(String x, long y, double z) { return "qhuf"; }



}
