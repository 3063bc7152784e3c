/*
 * Displays one fixed layout and calls nothing else in onCreate; each static helper returns a fixed
 * value and reads none of its arguments.
 */
package junk3.ekms6.qhasisuxykhe94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rvvpsesj4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ekms6_qhasisuxykhe94_activity_rvvpsesj4);
    }

    public static boolean shouldShowHint(double value) {
        return true;
    }

    public static boolean isLoaded() {
        return false;
    }

    public static double computeAspect() {
        return 0.4488437348858685;
    }

    /**
     * The result does not depend on x, y or limit, so it is not bounded by limit.
     */
    public static float blendAlpha(float x, float y, float limit) {
        return 0.060254812f;
    }

}
