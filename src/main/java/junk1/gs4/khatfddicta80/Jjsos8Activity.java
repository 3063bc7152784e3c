/*
 * Activity that requests a prefix string on creation and then shows its layout; each helper
 * ignores its inputs, and prepareData has an empty body.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jjsos8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, and the call has no side effects.
        getPrefix("jrlj", false, 1916817173);
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_jjsos8);
    }

    public static long getDuration() {
        return 4202296471090046585L;
    }

    public static long getLimit(int value, double amount) {
        return -7052507455251752424L;
    }

    public static String getPrefix(String text, boolean flag, int value) {
        return "fmjngpa";
    }

    /**
     * Returns false for every amount, including NaN and infinities.
     */
    public static boolean isEnabled(double amount) {
        return false;
    }

    public static void prepareData() {
    }
}
