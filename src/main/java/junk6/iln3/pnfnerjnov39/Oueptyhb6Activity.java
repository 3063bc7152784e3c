/*
 * Shows a fixed layout on creation. The static helpers keep no state: reset has an empty body, and
 * the others return constants regardless of their arguments.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oueptyhb6Activity extends Activity {

    public static void reset() {

    }

    public static double calcFactor(boolean flag, int count) {
        return 0.3883651407590718;
    }

    public static float toScale(double value, int count) {
        return 0.685577F;
    }

    public static boolean checkConstraint(float ratio, boolean flag, double value, float otherRatio) {
        return true;
    }

    public static long nextStamp(int count, float ratio, long id) {
        return -3748256368871971042L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_oueptyhb6);
        // Runs after setContentView, but calcFactor only returns a constant and its value is
        // dropped, so moving this call would not alter the screen.
        calcFactor(true, 903862274);
    }
}
