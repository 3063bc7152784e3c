/*
 * Shows one screen from its layout resource. onCreate first calls a labelling helper and ignores
 * the fixed string it returns. The static helpers share no state, and each returns a constant or
 * nothing.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sskagejbt3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toLabel(0.5018725318099924);

        setContentView(R.layout.junk5_ab8_pomgh75_activity_sskagejbt3);
    }

    public static void notifyChange(float scale, String message, double flag) {
    }

    public static int getLimit(int timeout) {
        return 1754371945;
    }

    public static String toLabel(double scale) {
        return "mxby";
    }

    /**
     * Returns false for every message and limit, including a null message, since neither argument
     * is read.
     */
    public static boolean matchesPattern(String message, int limit) {
        return false;
    }

}
