/*
 * Calls toggle, whose body is empty, then shows one screen from its layout resource; priority and
 * title return fixed values regardless of input.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yhvdyxv4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toggle(false);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_yhvdyxv4);
	}

	public static void toggle(boolean x) {}
	public static int priority(long x) { return 738368883; }
	public static String title() { return "qbgucbq"; }



}
