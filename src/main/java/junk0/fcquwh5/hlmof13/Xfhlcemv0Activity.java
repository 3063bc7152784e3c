/*
 * Shows one fixed layout on creation; the static helpers ignore all arguments and return constant
 * numbers or strings, with no shared state.
 */
package junk0.fcquwh5.hlmof13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xfhlcemv0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLevel's return value is discarded and its float argument is ignored, so this line has
        // no visible effect.
        getLevel(0.3107856f);
        setContentView(R.layout.junk0_fcquwh5_hlmof13_activity_xfhlcemv0);
    }

    public static int getLevel(float f) {
        return -720751125;
    }

    public static String getPrefix(boolean z, int i, String s, boolean z1) {
        return "lgpecnrrw";
    }

    public static String getSuffix(float f, long l) {
        return "rofhdnos";
    }

    public static String getNote(String s, int i, String s1) {
        return "upmteeko";
    }

    public static double getRate(String s) {
        return 0.3055946145749484;
    }
}
