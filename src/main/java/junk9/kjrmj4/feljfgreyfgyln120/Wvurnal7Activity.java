/*
 * Shows a fixed layout as an Android screen after onCreate calls weightFor(true). Both matchQuery
 * and isValid answer false for every input, while weightFor returns one double whichever flag it
 * gets.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wvurnal7Activity extends Activity {

    public static boolean matchQuery(double d, int i, long j, String str) {
        return false;
    }

    /**
     * Every int, including zero and negatives, yields false, because i is never read.
     */
    public static boolean isValid(int i) {
        return false;
    }

    public static double weightFor(boolean z) {
        return 0.8378507404503819d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weightFor(true);
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_wvurnal7);
    }
}
