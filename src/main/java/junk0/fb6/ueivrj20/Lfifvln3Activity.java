/*
 * Creates an activity that shows its layout and then calls readBalance, dropping its value.
 * measureLoad and formatName are not called from onCreate.
 */
package junk0.fb6.ueivrj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lfifvln3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fb6_ueivrj20_activity_lfifvln3);
        readBalance();
    }
    public static double measureLoad(float seed) {
        return 0.04648743070817518;
    }

    /**
     * Returns the same double on each call.
     */
    public static double readBalance() {
        return 0.7251555831206974;
    }

    public static String formatName(String id, float bias) {
        return "fdl";
    }

}
