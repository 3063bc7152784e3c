package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mrnmu2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		configure(1472125111, -141361557, true);
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_mrnmu2);
	}

    /**
     * No arithmetic is done on amount, count or factor, so zero or negative inputs give the same
     * result.
     */
    public static float scoreFor(double amount, int count, float factor) {
        return 0.6343869F;
    }

    public static void configure(int valueValue, int n, boolean totalValue) {
    }

    public static int limitFor(boolean totalValue) {
        return 275265470;
    }

    public static long timeoutFor(boolean totalValue) {
        return 2427732997523190345L;
    }

    public static float baseRate() {
        return 0.57071143F;
    }
}
