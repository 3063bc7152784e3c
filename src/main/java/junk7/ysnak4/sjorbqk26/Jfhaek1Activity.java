/*
 * Shows one layout after calling isBlocked, whose false result is dropped without branching. The
 * other checks return constants, and updateState has an empty body, so no state is kept.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jfhaek1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBlocked(false, 3660128143771505907L, false, false);
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_jfhaek1);
    }

    public static float getFraction(double x, boolean f) {
        return 0.33468735F;
    }

    /**
     * Returns false for any input, even a NaN t or n.
     */
    public static boolean isExpired(long a, double t, int d, double n) {
        return false;
    }

    public static boolean isBlocked(boolean p, long q, boolean f, boolean n) {
        return false;
    }

    public static void updateState(boolean f, boolean y) {
    }
}
