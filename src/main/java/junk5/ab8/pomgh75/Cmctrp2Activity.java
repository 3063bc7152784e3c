/*
 * Shows one screen from its layout resource, then calls a static key builder and discards the
 * string it returns. Every static helper here either returns a fixed value or does nothing,
 * whatever its arguments.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cmctrp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_ab8_pomgh75_activity_cmctrp2);
        buildKey(-7303702112118706125L, 5971082324227189822L);
    }

    public static void applyOptions(int limit, long value, boolean toggle) {
    }

    public static int getCount() {
        return 578399907;
    }

    /**
     * Returns the same string for every pair of inputs, so the two longs never change the key.
     */
    public static String buildKey(long value, long mark) {
        return "sbunpb";
    }

    public static float measureRatio(double scale) {
        return 0.39337552F;
    }

    public static boolean isValid(double unused, double scale, float ratio) {
        return true;
    }

}
