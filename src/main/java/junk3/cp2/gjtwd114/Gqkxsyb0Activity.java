/*
 * Displays one fixed layout; onCreate calls authorize before inflating it, and authorize returns
 * true for any flags and code, so its answer has no bearing on whether the layout is set.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gqkxsyb0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authorize(false, true, "yucqbq", true);
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_gqkxsyb0);
    }

    /**
     * Returns false for any value and label, null included, since neither is read.
     */
    public static boolean verifyInput(float value, String label) {
        return false;
    }

    public static boolean authorize(boolean flag, boolean access, String code, boolean strict) {
        return true;
    }

    public static double computeLoad(String mode, double factor, String weight) {
        return 0.9959471923047932;
    }

    public static int resolveCode(String extra, long base) {
        return 1124429920;
    }

}
