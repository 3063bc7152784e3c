/*
 * Shows one fixed layout as an Activity screen: onCreate runs the framework setup, calls a static
 * helper and discards its value, then inflates the layout. Each static method ignores its
 * arguments and returns a constant.
 */
package junk7.xri3.marssa40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Epmnjfwib2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any other Activity work, because Android fails the launch if
        // super.onCreate is skipped.
        super.onCreate(savedInstanceState);
        getRatio(0.890783F, "qyuotceomo", -784973948, false);
        setContentView(R.layout.junk7_xri3_marssa40_activity_epmnjfwib2);
    }

    public static boolean isAvailable() {
        return true;
    }

    public static long getStartTime() {
        return -3843765962036725667L;
    }

    public static float getScale(boolean flag, String name) {
        return 0.2947021F;
    }

    public static float getRatio(float r, String q, int j, boolean k) {
        return 0.24546534F;
    }

    public static float getWeight(boolean flag, float value, int count) {
        return 0.18047267F;
    }
}
