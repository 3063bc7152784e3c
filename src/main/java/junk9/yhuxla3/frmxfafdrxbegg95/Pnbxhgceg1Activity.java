/*
 * Shows one screen from its layout resource, then calls timestamp; timestamp returns a fixed long
 * and reads no clock, and the other helpers also return constants.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pnbxhgceg1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_pnbxhgceg1);
		timestamp(-481110260,"ceetiou",0.5397216068421923);
	}

	/**
	 * Returns the same float without dividing, so zero arguments raise no error.
	 */
	public static float ratioOf(long x, long y, int z) { return 0.101100266F; }
	public static int maxSize() { return -2016819078; }
	public static long timestamp(int x, String y, double z) { return 7788447592158426499L; }
	public static double weight(String x, float y, double z) { return 0.3892709924922224; }



}
