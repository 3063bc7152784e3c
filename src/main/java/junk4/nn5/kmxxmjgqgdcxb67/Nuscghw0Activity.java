package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nuscghw0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// countItems always returns the same constant and changes nothing.
		countItems();
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_nuscghw0);
	}

    public static int countItems() {
        return 1568179746;
    }

    /**
     * Output does not depend on amount or enabled.
     */
    public static double adjustValue(double amount, boolean enabled) {
        return 0.7237219940322746;
    }
}
