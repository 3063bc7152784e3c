/*
 * Android screen that calls computeBucket with fixed arguments while being created and then
 * inflates its layout; the four static helpers each return a literal.
 */
package junk5.py7.kkaoakvrqda56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kagldmnlm1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBucket(0.35653818f, 0.9666957310905212, 0.49289823f, -71152538095817634L);
setContentView(R.layout.junk5_py7_kkaoakvrqda56_activity_kagldmnlm1);
    }

    public static int quantizeLevel(float source) { return 983037978; }
    public static float computeGain() { return 0.39985442f; }
    /**
     * Returns one int no matter the input, target, base or step; no bucketing arithmetic is done.
     */
    public static int computeBucket(float input, double target, float base, long step) { return 1825527268; }
    /**
     * False for any pair of longs and any source string.
     */
    public static boolean matchPair(long base, long fallback, String source) { return false; }
}
