/*
 * Shows a fixed layout as an Android screen after onCreate calls formatTotal. hasDiscount,
 * ratioOf, formatTotal and rateFor each return a literal, so the amount and flag given to
 * formatTotal never affect the string it returns.
 */
package junk9.njya3.cretn82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fywji4Activity extends Activity {

    public static boolean hasDiscount() {
        return false;
    }

    public static float ratioOf(long j) {
        return 0.33146715f;
    }

    /**
     * Neither z nor d is read, so formatTotal(false, 0.0) and formatTotal(true, 1e9) return the
     * same string.
     */
    public static String formatTotal(boolean z, double d) {
        return "nnhidby";
    }

    public static long rateFor(boolean z) {
        return -7328369639313539387L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatTotal(false, 0.6566531949693776d);
        setContentView(R.layout.junk9_njya3_cretn82_activity_fywji4);
    }
}
