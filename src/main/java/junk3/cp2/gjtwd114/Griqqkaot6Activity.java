/*
 * Displays one fixed layout; after inflating it, onCreate calls generateKey, which returns one
 * fixed long whatever base, code, seed and count it gets.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Griqqkaot6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_griqqkaot6);
        generateKey(0.8530915417557757, "udv", -4394537990785555635L, 160732497);
    }

    /**
     * The body is empty, so nothing is stored.
     */
    public static void recordSample(boolean value, double ratio, double offset) {

    }

    public static long generateKey(double base, String code, long seed, int count) {
        return -626244808544392002L;
    }

    /**
     * Returns true for every input; nothing is compared with limit.
     */
    public static boolean isAccepted(float value, int base, double limit, float extra) {
        return true;
    }

    public static int countEntries(String mode) {
        return 194255762;
    }

    /**
     * Gives the same score for any item and id.
     */
    public static double scoreItem(String item, long id) {
        return 0.9832070379493841;
    }

}
