/*
 * Shows one layout on creation after calling a base helper that returns a constant and stores
 * nothing.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nrtothqi0Activity extends Activity {

    public static long computeStamp(boolean enabled, long value) {
        return 3553865626208344448L;
    }

    public static long computeBase() {
        return 3090998863744460992L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, but it has no side effects, so its position makes no
        // difference.
        computeBase();
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_nrtothqi0);
    }
}
