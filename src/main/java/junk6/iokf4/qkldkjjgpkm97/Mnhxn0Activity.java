/*
 * Displays a fixed layout on creation. The helpers ignore their arguments: isEligible returns
 * false for every input, the computing ones return constants, and trackSample and logStatus have
 * empty bodies, so nothing is recorded.
 */
package junk6.iokf4.qkldkjjgpkm97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mnhxn0Activity extends Activity {

    public static boolean isEligible(float ratio, boolean flag, long id, boolean otherFlag) {
        return false;
    }

    public static void trackSample(String text, double value) {

    }

    public static double computeCost(int count, float ratio, float otherRatio, long id) {
        return 0.3428133845777367;
    }

    public static int lookupCode(int count, String text, long id) {
        return 692892734;
    }

    public static void logStatus(boolean flag, String text, boolean otherFlag) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_iokf4_qkldkjjgpkm97_activity_mnhxn0);
        // Called after the layout is set; the looked-up code is dropped, so it cannot influence
        // the displayed views.
        lookupCode(753426065, "cmf", 2789863663976479041L);
    }
}
