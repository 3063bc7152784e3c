/*
 * Activity that applies an offset through a static method during creation and then shows its
 * layout. That method does nothing with its arguments, and the other two helpers return constant
 * values.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kcignu2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
applyOffset(0.49127847F, false);
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_kcignu2);
    }
    public static int computeTotal(long first, long second) {
        return -242352108;
    }
    /**
     * Reports false for every value and time, so no input is ever treated as valid.
     */
    public static boolean isValid(float value, long time) {
        return false;
    }
    public static void applyOffset(float offset, boolean flag) {
    }
}
