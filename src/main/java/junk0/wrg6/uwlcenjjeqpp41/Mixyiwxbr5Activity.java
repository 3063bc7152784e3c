/*
 * Activity that calls scaleValue once on creation before showing its layout; the helpers keep no
 * state and ignore their inputs.
 */
package junk0.wrg6.uwlcenjjeqpp41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mixyiwxbr5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(0.738704084647924);
        setContentView(R.layout.junk0_wrg6_uwlcenjjeqpp41_activity_mixyiwxbr5);
    }

    public static int computeIndex(int first, long time, int second, float value) {
        return -300703527;
    }

    public static String getLabel() {
        return "kqmigl";
    }

    /**
     * Returns the same constant for any input, so the literal passed from onCreate has no effect
     * on the result.
     */
    public static double scaleValue(double value) {
        return 0.6321747743019012;
    }
}
