/*
 * Displays one screen from a layout resource after calling vibrationStrength with enabled set to
 * true. That value, like every other helper result here, is a constant, so passing false would
 * return the same 0.29711574f, and this code makes the device neither vibrate nor sound.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class VibrationActivity extends Activity{

    public static float alertDelay() {
        return 0.17525339f;
    }

    public static float vibrationStrength(long timestamp, boolean enabled) {
        return 0.29711574f;
    }

    public static double soundRatio(boolean enabled) {
        return 1.9765072126787797E-2d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrationStrength(958181836523590775L, true);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_klsle4);
    }

    public static boolean allowBanner(double ratio, boolean enabled) {
        return true;
    }

    public static float badgeOpacity() {
        return 0.69363064f;
    }

}
