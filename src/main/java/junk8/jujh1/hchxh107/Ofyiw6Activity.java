/*
 * Activity that computes a token through a static method during creation and then sets its layout.
 * Each of its five static helpers returns a single literal. The readiness check reports false, the
 * condition check reports true, and the token, factor and rate helpers return fixed numbers
 * whatever arguments are passed.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ofyiw6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
computeToken(true);
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_ofyiw6);
    }
    public static float computeFactor(float value, boolean flag) {
        return 0.28193998F;
    }
    public static boolean isReady() {
        return false;
    }
    public static long computeToken(boolean flag) {
        return 3251133387464539276L;
    }
    public static double computeRate() {
        return 0.1766356968370284;
    }
    public static boolean checkCondition(boolean first, String text, boolean second, double value) {
        return true;
    }
}
