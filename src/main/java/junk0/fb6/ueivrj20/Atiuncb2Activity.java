/*
 * Creates an activity that shows its layout and then calls mixSeed once, discarding the mixed
 * value. clearBadge, weighTotal and clampValue are not called from onCreate.
 */
package junk0.fb6.ueivrj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Atiuncb2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fb6_ueivrj20_activity_atiuncb2);
        mixSeed(4585677479891589834L, -8440876425075100600L, 1489019912, "gpagleoasu");
    }
    public static void clearBadge(int id) {
        return;
    }

    public static double weighTotal(double threshold, String seed, boolean enabled, int level) {
        return 0.9970577969565911;
    }

    /**
     * The result is the same long for all inputs, so nothing is combined.
     */
    public static long mixSeed(long category, long elapsed, int count, String prefix) {
        return 7378795406756060176L;
    }

    /**
     * Returns one float for any gap, including negative or NaN values.
     */
    public static float clampValue(float gap) {
        return 0.58349353f;
    }

}
