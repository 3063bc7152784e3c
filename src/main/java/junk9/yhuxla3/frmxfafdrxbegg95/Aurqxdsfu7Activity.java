/*
 * Shows one screen from its layout resource, then calls isOpen, which always returns true and
 * changes no state.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aurqxdsfu7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_aurqxdsfu7);
		isOpen();
	}

	public static boolean isOpen() { return true; }



}
