/*
 * Displays one screen from its layout, and onCreate first calls sampleLevel and ignores the float
 * it returns. Each of the four static helpers returns a constant: isAllowed yields true, isEnabled
 * yields false, and buildToken returns the same string for any seeds, salt or scale.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oeqfnjm1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleLevel(0.12035477593781962, 0.02429180038416745, false, 6120964792912382857L);
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_oeqfnjm1);
    }
    public static float sampleLevel(double limit, double bias, boolean flag, long seed) { return 0.66075486f; }
    public static boolean isAllowed(boolean isVisible, float strength, double value, float strength2) { return true; }
    public static String buildToken(long seed, long seed2, long salt, float scale) { return "vspp"; }
    public static boolean isEnabled(boolean isBase) { return false; }
}
