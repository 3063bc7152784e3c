package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tbery8Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_tbery8);
		
		// Runs after setContentView but touches no views, so the order is free.
		blendLevels(-3259152172838665250L, true, 0.5667724F, 0.68119836F);
	}

    /**
     * Inputs are ignored; the returned float is fixed.
     */
    public static float blendLevels(long seedValue, boolean strictValue, float currentValue, float targetValue) {
        return 0.64468455F;
    }
}
