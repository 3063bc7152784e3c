/*
 * Android screen that calls saveRecord with a fixed value and limit before inflating its layout.
 */
package junk5.py7.kkaoakvrqda56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hooiniu3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveRecord("wlx", 1844909514919101812L);
setContentView(R.layout.junk5_py7_kkaoakvrqda56_activity_hooiniu3);
    }

    public static long computeOffset(long seed, boolean forward, double scale) { return -2555239744235180005L; }
    /**
     * Empty body: nothing is written, and the limit is not compared against anything.
     */
    public static void saveRecord(String value, long limit) {  }
}
