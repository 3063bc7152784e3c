/*
 * Shows one fixed layout when the screen is created: onCreate runs the base Activity setup, calls
 * deriveKey and drops its result, then sets the content view. Each static helper returns a
 * constant and reads none of its arguments.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BasicActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveKey(0.8132913f, -1844431828, "evebvrmuw");
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_ktldnreir4);
    }

    /**
     * Returns the same string for every input.
     */
    public static String describeState(long DescribeState) {
        return "wqagsfxofe";
    }

    public static double readRatio() {
        return 0.12394129186333702;
    }

    /**
     * Returns one fixed long for any arguments, so the call in onCreate has no effect on the
     * layout shown.
     */
    public static long deriveKey(float DeriveKey, int DeriveKey2, String DeriveKey3) {
        return -8716628901642818883L;
    }
}
