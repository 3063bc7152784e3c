/*
 * Shows one screen. onCreate runs the framework setup, inflates the layout, then calls isAccepted,
 * which returns false for any input; the other static methods also return fixed values and share
 * no state.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Faqnamdoo3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_faqnamdoo3);
         isAccepted(1918649375, 0.6705575014604583); 
    }

    public static float scaleValue(float threshold, boolean verifySource) {
    	return 0.38152796F;
    }

    public static int getBatchSize() {
    	return -218551205;
    }

    public static boolean isAccepted(int newVal, double property) {
    	return false;
    }


}
