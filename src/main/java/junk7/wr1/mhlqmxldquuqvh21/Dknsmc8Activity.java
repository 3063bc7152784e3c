/*
 * Inflates one fixed layout on creation after calling isAllowed, which returns false for any stamp
 * and ints; the result is not checked, so the screen opens anyway.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dknsmc8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(8248947039293254390L, 462812024, 888633586);
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_dknsmc8);
    }

public static boolean isAllowed(long stamp, int first, int second) {
return false;
}
}
