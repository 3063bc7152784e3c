/*
 * On creation it calls isActive, ignores the result, and shows its layout; there are no fields.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sjuepkyhq3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_sjuepkyhq3);
    }

    public static double computeRate(int value, String text, double amount, boolean flag) {
        return 0.08731055947695865;
    }

    /**
     * Unconditionally true; nothing here can make it return false.
     */
    public static boolean isActive() {
        return true;
    }
}
