/*
 * Shows a fixed layout as an Android screen. Its four static helpers either return literals or,
 * for selectIndex, do nothing, and onCreate calls none of them before inflating the layout.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xndws5Activity extends Activity {

    public static double ratioValue() {
        return 0.8405304008144107d;
    }

    public static long albumKey(int i, boolean z, boolean z2, double d) {
        return 4587573896526390195L;
    }

    /**
     * selectIndex keeps no selection; any index, including negative or out-of-range values, is
     * accepted and ignored.
     */
    public static void selectIndex(int i) {}

    /**
     * A null str or zero scale still returns the same float, since no parameter is read.
     */
    public static float coverScale(long j, float f, String str) {
        return 0.62898815f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_xndws5);
    }
}
