package junk7.xri3.marssa40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Epmnjfwib2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Superclass call must come first; Android throws if onCreate skips it.
        super.onCreate(savedInstanceState);
        getRatio(0.890783F, "qyuotceomo", -784973948, false);
        setContentView(R.layout.junk7_xri3_marssa40_activity_epmnjfwib2);
    }

    public static boolean isAvailable() {
        boolean readyVar = true;
        return readyVar;
    }

    public static long getStartTime() {
        long startVar = -3843765962036725667L;
        return startVar;
    }

    /**
     * Both arguments are ignored; the result is always 0.2947021F.
     */
    public static float getScale(boolean flag, String name) {
        float scaleVar = 0.2947021F;
        return scaleVar;
    }

    /**
     * Always returns 0.24546534F whatever arguments are passed.
     */
    public static float getRatio(float r, String q, int j, boolean k) {
        float v = 0.24546534F;
        return v;
    }

    public static float getWeight(boolean flag, float value, int count) {
        float weightVar = 0.18047267F;
        return weightVar;
    }
}
