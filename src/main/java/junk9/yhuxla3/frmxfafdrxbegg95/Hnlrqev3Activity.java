/*
 * Calls tryLoad, then shows one screen from its layout resource; tryLoad, rate, offset, score and
 * matchesKey each return a fixed value without reading their arguments.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hnlrqev3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tryLoad(true,0.78282803F,false,"uhtiati");
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_hnlrqev3);
	}

	public static boolean tryLoad(boolean x, float y, boolean z, String w) { return false; }
	public static double rate(int x, long y, String z) { return 0.476381648443006; }
	public static float offset(float x, int y, long z) { return 0.3552392F; }
	public static double score(String x, float y, double z, boolean w) { return 0.39608813209738036; }
	/**
	 * Returns false even when both strings are equal or both are null.
	 */
	public static boolean matchesKey(String x, String y) { return false; }



}
