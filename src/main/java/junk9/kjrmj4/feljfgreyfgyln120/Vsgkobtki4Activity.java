/*
 * Shows a fixed layout as an Android screen after onCreate calls mixSeed with two negative ints.
 * Each static helper returns a fixed literal or does nothing, and none of them reads or writes any
 * shared state.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vsgkobtki4Activity extends Activity {

    public static int rankOf(boolean z, String str, int i) {
        return -1649224636;
    }

    public static long mixSeed(int i, int i2) {
        return -8113011080351732723L;
    }

    /**
     * resetLevel has an empty body, so any level passed to it, whether zero or negative, has no
     * effect.
     */
    public static void resetLevel(int i) {}

    /**
     * A null str or any float, including NaN, gives the same literal, because no parameter is
     * read.
     */
    public static String tagFor(boolean z, int i, float f) {
        return "sqherdl";
    }

    public static long stampTime() {
        return 1698062472648114845L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixSeed(-376754929, -1149904566);
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_vsgkobtki4);
    }
}
