/*
 * Activity that, on creation, calls a helper returning a double and then inflates its layout; both
 * static helpers return literals regardless of arguments.
 */
package junk7.gxwkk4.pxikaviumypg44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ypppljgt3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
	// The double returned here is not stored and the call touches no state.
	constantDouble(0.8629460173154992, "rgvmb");
	setContentView(R.layout.junk7_gxwkk4_pxikaviumypg44_activity_ypppljgt3);
    }

    public static int constantIntFromLong(long longValue) {
        return -46142747;
    }

    public static double constantDouble(double doubleValue, String text) {
        return 0.3286944074696916;
    }
}
