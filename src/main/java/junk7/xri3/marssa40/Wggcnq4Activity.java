/*
 * Shows one layout after calling isMatching, whose false result is not used to branch. The static
 * checks and counters each return a fixed value whatever their arguments.
 */
package junk7.xri3.marssa40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wggcnq4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMatching(0.6606042F, 0.58373094F, 0.7178233402390762, 0.32565282138480256);
        setContentView(R.layout.junk7_xri3_marssa40_activity_wggcnq4);
    }

    /**
     * Always false, so a caller that gates on it never takes the matching path.
     */
    public static boolean isMatching(float r, float p, double j, double s) {
        return false;
    }

    public static float getRadius(float p) {
        return 0.66448796F;
    }

    public static int getCount(String p, boolean o, String f) {
        return 1510005177;
    }

    public static boolean isActive(int k) {
        return true;
    }

    public static int getLimit(boolean c, boolean v, double d, long k) {
        return 2061566003;
    }
}
