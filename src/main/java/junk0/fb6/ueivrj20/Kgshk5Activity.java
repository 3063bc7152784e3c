/*
 * Creates an activity that calls computeDeadline, ignores the deadline and shows its layout.
 * saveEntry stores nothing, and buildMessage returns a fixed string.
 */
package junk0.fb6.ueivrj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kgshk5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDeadline(0.39178708279642227, 0.5073196176367749, "qqf");
        setContentView(R.layout.junk0_fb6_ueivrj20_activity_kgshk5);
    }
    public static void saveEntry(String name, long flag, boolean enabled, String prefix) {
        return;
    }

    /**
     * Returns one long whatever ratio, offset or mode is given, so a null mode is accepted.
     */
    public static long computeDeadline(double ratio, double offset, String mode) {
        return 7925322299811694787L;
    }

    public static String buildMessage(long level, double factor, boolean active) {
        return "stopknsjo";
    }

}
