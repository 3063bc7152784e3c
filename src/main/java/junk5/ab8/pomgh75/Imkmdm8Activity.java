/*
 * Shows one screen from its layout resource after a call to a scoring helper whose result is
 * discarded. The helpers keep no state and either return constants or do nothing. None of them
 * reads its arguments, so a null string is accepted.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Imkmdm8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScore("jfbq", false);

        setContentView(R.layout.junk5_ab8_pomgh75_activity_imkmdm8);
    }

    /**
     * The body is empty: the stamp is accepted and dropped.
     */
    public static void dispatchEvent(long stamp) {
    }

    public static String buildTitle(double factor, int limit, float flag, long mark) {
        return "ikparljaip";
    }

    public static long getDelay(boolean width, boolean code) {
        return -4485284321956593202L;
    }

    public static double computeScore(String title, boolean enabled) {
        return 0.7623191225068794;
    }

}
