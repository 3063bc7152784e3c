/*
 * Activity that calls prepareState, whose body is empty, and then attaches its layout, so nothing
 * is set up before setContentView runs.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ciqldtg4Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ciqldtg4Activity.prepareState();
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_ciqldtg4);
    }
    public static void prepareState() {
    }

    /**
     * Constant result; none of the four parameters is read.
     */
    public static long cacheWindow(double factor, boolean accelerate, float startSpeed, long initial) {
        return 36329751248570301L;
    }
}
