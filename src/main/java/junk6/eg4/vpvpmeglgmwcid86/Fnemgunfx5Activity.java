/*
 * Activity that passes constant threshold, flag, precision and offset values to a static scoring
 * method, discards the score, and then sets its layout.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fnemgunfx5Activity extends Activity {
	public static float computeScore(float threshold, String flags, double precision, double offset){
		return 0.40207636F;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeScore(0.6595034F, "bleta", 0.17568083433784365, 0.5846386383706363);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_fnemgunfx5);
	}
}
