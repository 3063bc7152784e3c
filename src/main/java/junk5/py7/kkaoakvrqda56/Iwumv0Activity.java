/*
 * Android screen that calls scoreFlags with three fixed flags and a weight during creation, then
 * inflates its layout; the other helpers are static and return literals.
 */
package junk5.py7.kkaoakvrqda56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iwumv0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreFlags(true, false, false, 0.8557250382419491);
setContentView(R.layout.junk5_py7_kkaoakvrqda56_activity_iwumv0);
    }

    /**
     * Returns one float for all eight flag combinations and any weight.
     */
    public static float scoreFlags(boolean first, boolean second, boolean third, double weight) { return 0.95046693f; }
    public static float rateText(String text, boolean strict, int length) { return 0.46816182f; }
    /**
     * Returns the same negative int for every pattern and case setting.
     */
    public static int countMatches(boolean ignoreCase, String pattern) { return -2072678159; }
    public static double measureDrift(long stamp, float start, float end) { return 0.10204015152337187; }
}
