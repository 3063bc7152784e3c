/*
 * Builds one screen: onCreate calls getOpacity, then inflates the layout, and the static helpers
 * share no state with the Activity or with each other.
 */
package junk9.tqcxjc4.ppjlfqcyd38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ggvhmrbp6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOpacity();
        setContentView(R.layout.junk9_tqcxjc4_ppjlfqcyd38_activity_ggvhmrbp6);
    }

    public static double getScaleFactor() {
        return 0.19606420777555655;
    }

    public static void setRetryCount(int count) {

    }

    /**
     * Returns the same float on every call, so the call in onCreate always yields one fixed value.
     */
    public static float getOpacity() {
        return 0.42068458f;
    }
}
