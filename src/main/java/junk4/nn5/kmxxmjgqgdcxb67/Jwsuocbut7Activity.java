package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jwsuocbut7Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		prepareBatch(-2043557614259604265L, 1827805694847326322L, 1551948910, true);
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_jwsuocbut7);
	}

    /**
     * Returns the same constant for any amount and reference, including a zero reference.
     */
    public static double ratioOf(long amount, long reference) {
        return 0.24636643270423841;
    }

    public static void prepareBatch(long labelValue, long totalValue, int inputValue, boolean stateValue) {
    }
}
