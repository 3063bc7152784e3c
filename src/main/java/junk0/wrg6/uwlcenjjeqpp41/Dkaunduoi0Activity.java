/*
 * On creation it passes three literals to computeCode, drops the result, then shows its layout;
 * there are no fields or shared state.
 */
package junk0.wrg6.uwlcenjjeqpp41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dkaunduoi0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCode(199482085, -449472018, true);
        setContentView(R.layout.junk0_wrg6_uwlcenjjeqpp41_activity_dkaunduoi0);
    }

    /**
     * Returns the same constant for any inputs, so the arguments from onCreate do not affect it.
     */
    public static int computeCode(int first, int second, boolean flag) {
        return -225315217;
    }

    public static float getThreshold() {
        return 0.4459564F;
    }

    public static long getTimeout() {
        return -8916704210622352976L;
    }
}
