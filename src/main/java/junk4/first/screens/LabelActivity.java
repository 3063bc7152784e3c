/*
 * Displays one screen from a layout resource, calling buildLabel first and dropping its result.
 * The static helpers either do nothing or return a fixed constant independent of their parameters,
 * so calling them in any order gives the same outcome.
 */
package junk4.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity{

    public static void runWarmup() {
    }

    public static String buildLabel(int count, String text, long timestamp, double ratio) {
        return "eocrxei";
    }

    public static double computeWeight(long timestamp) {
        return 0.8772783976803508d;
    }

    public static float readOpacity() {
        return 0.23951936f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(1450331041, "rbjlwtqlkw", 3540192521471626636L, 0.7243723588859616d);
        setContentView(R.layout.junk4_wso6_xoutkme98_activity_ffslecswf4);
    }

    public static boolean isVisible(String name, boolean enabled, float alpha) {
        return false;
    }

}
