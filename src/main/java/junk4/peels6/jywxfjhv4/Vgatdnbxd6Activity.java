package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vgatdnbxd6Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// baseWeight only returns a constant; the call changes nothing.
		baseWeight();
		
		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_vgatdnbxd6);
	}

    /**
     * Result is fixed regardless of all four inputs.
     */
    public static long mixSeed(int inputValue, double ratioValue, boolean strictValue, float currentValue) {
        return 6407287700506900204L;
    }

    public static double baseWeight() {
        return 0.6401121439668891;
    }
}
