/*
 * Activity that calls notifyListeners, then sets its layout. notifyListeners has an empty body, so
 * no listener is reached.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qeqfel4Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		notifyListeners("wmo");
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_qeqfel4);
	}
	public static void notifyListeners(String event) {
	}
}
