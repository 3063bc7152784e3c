/*
 * Displays a fixed layout when created. Every static helper ignores its inputs: storeValue keeps
 * nothing, hasAccess and isPositive return true for all arguments, and the two string helpers
 * return set literals.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pvyovom2Activity extends Activity {

    public static boolean isPositive(double value) {
        return true;
    }

    public static void storeValue(double value) {

    }

    public static String labelFor(double value) {
        return "wduqe";
    }

    public static boolean hasAccess(long id, long otherId, long thirdId, boolean flag) {
        return true;
    }

    public static String summarize(double value, boolean flag, float ratio, boolean otherFlag) {
        return "xatll";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_pvyovom2);
        // The label is computed after the layout is set and then thrown away, so it never reaches
        // the view.
        labelFor(0.64804019767525);
    }
}
