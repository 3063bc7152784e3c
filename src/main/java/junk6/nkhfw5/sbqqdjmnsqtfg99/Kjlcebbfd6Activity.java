/*
 * Displays one layout when created. Four static helpers each return a fixed value regardless of
 * input, and only the offset helper is called, with its result discarded.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kjlcebbfd6Activity extends Activity {

    /**
     * Returns the same fixed string for any value or flag.
     */
    public static String buildLabel(long value, boolean enabled) {
        return "hns";
    }

    public static double computeRate() {
        return 0.9096564881827927;
    }

    public static double computeOffset(double amount) {
        return 0.5329470079784066;
    }

    public static int computeFlags(long value, float factor, String name, long other) {
        return -1409013287;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_kjlcebbfd6);
        computeOffset(0.6545736671672473);
    }
}
