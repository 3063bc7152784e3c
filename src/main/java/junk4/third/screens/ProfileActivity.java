/*
 * Displays one screen from a layout resource after calling profileWeight and discarding its value.
 * Each static helper returns a fixed constant no matter what it is given, so displayName always
 * yields the same string and the time helpers yield the same longs for any index or flags.
 */
package junk4.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ProfileActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileWeight(0.3652503f, 1322573123081500029L);
        setContentView(R.layout.junk4_yunj4_diimni92_activity_hnmgfl3);
    }

    public static double bioScore(boolean enabled) {
        return 0.6710424584207548d;
    }

    public static String displayName(boolean enabled, boolean reverse, int index) {
        return "okwifbiai";
    }

    public static long joinedTime(int index, boolean enabled, String label) {
        return 9037114564299543976L;
    }

    public static long lastActiveTime(boolean enabled, int index, double ratio, float size) {
        return 5154792473304923599L;
    }

    public static float profileWeight(float size, long timestamp) {
        return 0.8132267f;
    }

}
