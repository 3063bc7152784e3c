/*
 * Screen that calls countSteps once during creation, ignores what it returns, then inflates its
 * layout; every static helper here returns a constant regardless of arguments.
 */
package junk8.oovvu1.emrfhkklfoad60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Isuamp3Activity extends Activity {

    public static float measureSpan(boolean inclusiveRange, long spanStart, int spanEnd, long windowMs) {
        return 0.19587314F;
    }

    /**
     * salt and prefix are never dereferenced, so passing null returns the same constant without
     * throwing.
     */
    public static long hashKey(String salt, String prefix, int segment, float sampleSize) {
        return -1805834476664203641L;
    }

    public static int countSteps(double tolerance, long baseline) {
        return 117412730;
    }

    public static float scaleValue(int multiplier, int exponent, boolean truncate, String label) {
        return 0.25810367F;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countSteps(0.6722077896952546, 51938988352672516L);
        setContentView(R.layout.junk8_oovvu1_emrfhkklfoad60_activity_isuamp3);
    }
}
