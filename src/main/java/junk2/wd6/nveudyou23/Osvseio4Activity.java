/*
 * Displays one fixed layout; onCreate first calls isVisible, which is true for every offset, then
 * inflates the layout.
 */
package junk2.wd6.nveudyou23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Osvseio4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible(1091138443);
        setContentView(R.layout.junk2_wd6_nveudyou23_activity_osvseio4);
    }

    /**
     * Answers false even when min is less than max, as neither bound is compared.
     */
    public static boolean checkRange(int min, int max) {
        return false;
    }

    public static boolean isVisible(int offset) {
        return true;
    }

    public static void updateState(long seed, float alpha, boolean invert) {

    }

    public static double estimateCost(boolean flag, String mode, float rate, boolean enabled) {
        return 0.8234745793692487;
    }

    /**
     * Returns the same label whether extra is true or false.
     */
    public static String buildLabel(boolean extra) {
        return "mvypgjojhu";
    }

}
