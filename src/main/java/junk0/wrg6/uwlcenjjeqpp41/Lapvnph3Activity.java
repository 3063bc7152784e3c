/*
 * Shows its layout on creation and then calls parseRatio with a literal string; each helper
 * returns a fixed value regardless of input, and no state is shared.
 */
package junk0.wrg6.uwlcenjjeqpp41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lapvnph3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_wrg6_uwlcenjjeqpp41_activity_lapvnph3);
        parseRatio("rcp");
    }

    public static float convertAmount(double amount) {
        return 0.91092044F;
    }

    public static String describeMode(boolean flag) {
        return "gohgp";
    }

    public static String describeState(long start, boolean flag, long end) {
        return "skqbyeq";
    }

    /**
     * The text is never read, so any string, including null, yields the same float.
     */
    public static float parseRatio(String text) {
        return 0.048947573F;
    }

    public static int quantize(float value) {
        return 914546357;
    }
}
