/*
 * Shows one screen from its layout resource; accept returns true for any arguments, including a
 * null string, since it reads none of them.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dmiiagk0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_dmiiagk0);
	}

	public static boolean accept(double x, String y, float z) { return true; }



}
