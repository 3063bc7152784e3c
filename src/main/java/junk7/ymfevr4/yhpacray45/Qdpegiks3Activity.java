/*
 * Shows a single layout after onCreate first calls getInterval and ignores the constant it
 * returns. The other static methods return fixed numbers, and resetTimer performs no work.
 */
package junk7.ymfevr4.yhpacray45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qdpegiks3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInterval(false, 0.0825367F);
        setContentView(R.layout.junk7_ymfevr4_yhpacray45_activity_qdpegiks3);
    }

    public static long getInterval(boolean q, float w) {
        return 298991004669025665L;
    }

    public static int getMaxSize() {
        return -351597117;
    }

    public static void resetTimer(float t, long w) {
    }

    public static int getPriority(long g, int c, long v) {
        return -860199704;
    }

    /**
     * Returns the same double for every a, so it doesn't scale its input.
     */
    public static double scaleValue(double a) {
        return 0.0273760283407376;
    }
}
