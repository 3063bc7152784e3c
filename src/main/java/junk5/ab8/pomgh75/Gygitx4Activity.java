/*
 * Shows one screen from its layout resource after calling a timeout helper whose fixed long result
 * is discarded. Neither helper reads its arguments or holds state, so each returns the same value
 * on every call.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gygitx4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTimeout(0.65123886F, true);

        setContentView(R.layout.junk5_ab8_pomgh75_activity_gygitx4);
    }

    public static long computeTimeout(float count, boolean unused) {
        return -7694417357458897877L;
    }

    public static String describeState(long size, float title) {
        return "ebmodfutr";
    }

}
