/*
 * Activity that calls maxBytes before attaching its layout, discarding the long it returns. All
 * four static methods return fixed literals and read none of their arguments.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nslnixc5Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Nslnixc5Activity.maxBytes();
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_nslnixc5);

    }
    public static double easingValue(boolean boost, boolean inverse) {
        return 0.360569474954358;
    }

    public static String fallbackLabel() {
        return "gjaix";
    }

    public static long maxBytes() {
        return -2622474986288730790L;
    }

    /**
     * Same negative constant whether includeEvens is true or false.
     */
    public static long startOffset(boolean includeEvens) {
        return -5301167113312974950L;
    }
}
