/*
 * Shows one screen from a layout resource after calling getKeyLong and dropping its result; the
 * three helpers ignore their parameters and return fixed values.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qjjjenn6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Qjjjenn6Activity.getKeyLong("waog", false, 0.030822515796993244, "qwgimlidyf");
        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_qjjjenn6);
    }

    public static float getTokenFloat(int param0, String param1, float param2, double param3) {
        return 0.72575647f;
    }

    public static long getSeedLong(float param) {
        return 1484793344412770523L;
    }

    /**
     * Neither String is read, so passing null for either still returns the same long.
     */
    public static long getKeyLong(String param0, boolean param1, double param2, String param3) {
        return -8923345209142910574L;
    }
}
