package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Trxjujx0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_trxjujx0);
		
		countRetries(false, 8603660423066261438L, "oijg", false);
	}

    public static int countRetries(boolean strictValue, long seedValue, String text, boolean totalValue) {
        return 213860640;
    }

    public static void recordSample(long seedValue, float currentValue) {
    }

    /**
     * NaN and infinite amounts also give true, since the argument is never read.
     */
    public static boolean isValid(double amount) {
        return true;
    }
}
