/*
 * Activity that calls computeBalance with literal arguments, drops the result, then sets its
 * layout. The method returns one fixed double regardless of mu, depth or duration.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iaxrc0Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeBalance(0.2816014897241045, false, 0.4670559581394297);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_iaxrc0);
	}
	public static double computeBalance(double mu, boolean depth, double duration) {
		return 0.5630589938625525;
	}
}
