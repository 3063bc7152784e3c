/*
 * Displays one screen from a layout resource after calling brightnessLevel and discarding its
 * value. The static helpers return constants unrelated to their inputs, so isDarkMode is false and
 * the level helpers never vary with ratio or timestamp.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BrightnessActivity extends Activity{

    public static boolean isDarkMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brightnessLevel(3700910313602071802L, 0.4776447698401578d);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_gfeay1);
    }

    public static double brightnessLevel(long timestamp, double ratio) {
        return 0.9782967673239016d;
    }

    public static double contrastLevel(double ratio, long timestamp, boolean enabled) {
        return 0.9322870131118163d;
    }

    public static double gammaValue(String text) {
        return 0.5339446750809019d;
    }

}
