/*
 * Activity that only shows its layout on creation; its three static helpers are not called from
 * onCreate, and each returns a fixed value.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Swyexj7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_swyexj7);
    }

    public static double computeBias(float value, long time, double amount) {
        return 0.50656053992563;
    }

    /**
     * The start and end times are not compared, so an end before the start gives the same
     * estimate.
     */
    public static double computeEstimate(String text, long start, long end) {
        return 0.39695704775366614;
    }

    public static float computeMix(float first, float second, boolean firstFlag, boolean secondFlag) {
        return 0.68596864F;
    }
}
