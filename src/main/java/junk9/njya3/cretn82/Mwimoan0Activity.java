/*
 * Shows a fixed layout as an Android screen after onCreate calls regionName. Each of the five
 * static helpers returns a literal, and isOpen reports false for every int, so no arguments change
 * any result.
 */
package junk9.njya3.cretn82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mwimoan0Activity extends Activity {

    public static boolean isOpen(int i) {
        return false;
    }

    /**
     * Even a NaN float or double returns the same long, because offsetFor reads none of its
     * parameters.
     */
    public static long offsetFor(float f, boolean z, double d) {
        return 545690822635406228L;
    }

    public static float zoomLevel() {
        return 0.45596814f;
    }

    public static String regionName() {
        return "qosyn";
    }

    public static String cityName() {
        return "gqpl";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regionName();
        setContentView(R.layout.junk9_njya3_cretn82_activity_mwimoan0);
    }
}
