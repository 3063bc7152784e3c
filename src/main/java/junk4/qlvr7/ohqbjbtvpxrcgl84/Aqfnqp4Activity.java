/*
 * Shows one screen. On creation the activity runs the framework setup, inflates its layout, then
 * calls a static helper that returns false without reading its arguments.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aqfnqp4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run in this override; if it is left out, the
        // framework throws after onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_aqfnqp4);
         isReady(429763349, 0.0001882829778149242); 
    }

    public static boolean isReady(int value, double decimalVal) {
    	return false;
    }


}
