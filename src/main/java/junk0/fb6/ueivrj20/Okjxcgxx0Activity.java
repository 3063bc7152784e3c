/*
 * Creates an activity that calls makeTag once before showing its layout and drops the tag. The
 * other four static helpers each return a fixed value and are not called from onCreate.
 */
package junk0.fb6.ueivrj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Okjxcgxx0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeTag("nevhcnaybj", false);
        setContentView(R.layout.junk0_fb6_ueivrj20_activity_okjxcgxx0);
    }
    public static boolean isExpired(long count) {
        return true;
    }

    public static float pickFactor() {
        return 0.5961465f;
    }

    public static float deriveWeight(boolean landscape, double level) {
        return 0.5185319f;
    }

    /**
     * The tag does not depend on prefix or ready.
     */
    public static String makeTag(String prefix, boolean ready) {
        return "hbikor";
    }

    public static long countRetries(boolean cond) {
        return -3899652373806568637L;
    }

}
