/*
 * Displays one fixed layout; getTag ignores its four arguments and returns a constant string.
 */
package junk0.jhwjjf9.qpqnskpn69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kfvebtcad1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag result is dropped, so this call changes nothing on screen.
        getTag(0.7701675387148716, 0.53205085f, false, 0.689768736431212);
        setContentView(R.layout.junk0_jhwjjf9_qpqnskpn69_activity_kfvebtcad1);
    }

    public static String getTag(double d, float f, boolean z, double d1) {
        return "ujdvhust";
    }
}
