/*
 * Inflates its layout first and then calls spanOf, discarding its double result. checkGate always
 * returns false, and weightOf and spanOf return fixed values, so none of the three helpers depends
 * on its arguments or on any other state.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gauwbvx6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_gauwbvx6);
        spanOf(-7216453002540458942L, -205854929450434935L, "dplrv");
    }
    public static boolean checkGate(boolean isVisible, long seed) { return false; }
    public static float weightOf(float scale, String label, int maxItems) { return 0.38115275f; }
    public static double spanOf(long seed, long seed2, String label) { return 0.591658279773676; }
}
