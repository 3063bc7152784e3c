/*
 * Android screen that inflates its layout and then calls isActive; its five static helpers take no
 * part in the layout and share no state.
 */
package junk5.py7.kkaoakvrqda56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ianbl4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
setContentView(R.layout.junk5_py7_kkaoakvrqda56_activity_ianbl4);
        isActive(true);
    }

    public static long computeTicks() { return 2507693761202680074L; }
    public static void clearBuffer() {  }
    /**
     * Answers true whether enabled is true or false.
     */
    public static boolean isActive(boolean enabled) { return true; }
    public static int mapCode(long seed) { return -1798636201; }
    /**
     * Returns a literal that ignores count, so the index is not bounded by it.
     */
    public static int pickIndex(boolean first, float weight, boolean wrap, int count) { return 1230165110; }
}
