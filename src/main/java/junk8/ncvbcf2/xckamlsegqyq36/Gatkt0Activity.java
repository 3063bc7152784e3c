/*
 * Activity that builds a reference through a static method during creation, passing an int, two
 * doubles and a flag, then inflates its layout. The fee, tax, eligibility and reference helpers
 * each return one fixed literal, so eligibility is false for every input.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gatkt0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
buildReference(-11268156, 0.48064110254349557, true, 0.668093680980063);
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_gatkt0);
    }
    public static float computeFee(int first, String text, int second) {
        return 0.77710325F;
    }
    public static boolean isEligible(long time, float value, double factor) {
        return false;
    }
    public static float computeTax() {
        return 0.81287515F;
    }
    public static String buildReference(int code, double first, boolean flag, double second) {
        return "tkcy";
    }
}
