/*
 * Shows one screen from its layout resource, then calls a scale helper and drops its fixed result.
 * The remaining static helpers return constants and share no state, so they can be called in any
 * order.
 */
package junk5.jef9.pxaxvuhfdgyiex17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kqfpol2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jef9_pxaxvuhfdgyiex17_activity_kqfpol2);
        // This runs after setContentView and returns the same float for any inputs, so the
        // inflated layout is unaffected.
        computeScale(5802127693240158588L, 0.6506451F, false, 0.9300600551375754);
    }

    public static long computeDuration(double timestamp, int width, double code, float id) {
        return 3560929703801820671L;
    }

    public static String getHeader() {
        return "eqplxxy";
    }

    public static boolean isActive() {
        return true;
    }

    public static int getPriority() {
        return -454691868;
    }

    public static float computeScale(long title, float tag, boolean filter, double code) {
        return 0.66883916F;
    }

}
