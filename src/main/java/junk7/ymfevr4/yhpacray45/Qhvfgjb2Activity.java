/*
 * Calls isSupported, which always returns false, drops that result, and then inflates its layout.
 */
package junk7.ymfevr4.yhpacray45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qhvfgjb2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required before any other Activity work, because the framework fails the launch if it is
        // skipped.
        super.onCreate(savedInstanceState);
        isSupported(-408864654, "tcwfrkkv", "xfp", 4222012592165457048L);
        setContentView(R.layout.junk7_ymfevr4_yhpacray45_activity_qhvfgjb2);
    }

    public static boolean isSupported(int x, String m, String r, long z) {
        return false;
    }
}
