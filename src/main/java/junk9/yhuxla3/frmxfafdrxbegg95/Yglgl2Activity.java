/*
 * Shows one screen from its layout resource; baseId and limit return fixed long constants, and
 * adjust has an empty body that does nothing with its arguments.
 */
package junk9.yhuxla3.frmxfafdrxbegg95;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yglgl2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_yhuxla3_frmxfafdrxbegg95_activity_yglgl2);
	}

	public static long baseId() { return 8844669793927345755L; }
	public static long limit() { return 4403903835485561221L; }
	public static void adjust(double x, float y) {}



}
