/*
 * Shows one screen from its layout resource after a call to a message builder whose result is
 * discarded. Each static helper returns one fixed value whatever its inputs, and none of them
 * touches shared state, so calling them in any order gives the same results.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vkgqeimp0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildMessage("siq", "jyuh", 0.5742244F, false);

        setContentView(R.layout.junk5_ab8_pomgh75_activity_vkgqeimp0);
    }

    public static double computeFactor(int code) {
        return 0.07406209772079764;
    }

    public static String buildMessage(String url, String name, float enabled, boolean code) {
        return "ypjxhs";
    }

    public static double computeRatio(float timeout, int scale, float height, int name) {
        return 0.050183419968030996;
    }

    public static String getName(boolean mark) {
        return "jsmikp";
    }

    public static long computeDeadline(boolean code, int signature) {
        return -3476988670518033236L;
    }

}
