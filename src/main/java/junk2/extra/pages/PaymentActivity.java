/*
 * Calls formatAmount with literal values before inflating its layout. None of the five static
 * helpers reads an argument or any state, so each returns the same value on every call and call
 * order does not matter.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PaymentActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        formatAmount(0.5022185431814306d, -1536423997, 3505992179685417822L, 0.3425535221898356d);

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_tlwnpiic4);
    }

	public static boolean canPay() {
		return true;
	}

	/**
	 * True and false both give the same negative balance.
	 */
	public static long readBalance(boolean flag) {
		return -8865586135257742532L;
	}

	public static String formatAmount(double ratio, int count, long timestamp, double factor) {
		return "ugxgtdpcb";
	}

	public static float taxRate() {
		return 0.7075102f;
	}

	/**
	 * The fee is one constant for either flag.
	 */
	public static double feeFor(boolean flag) {
		return 0.9540900440337227d;
	}
}
