/*
 * Shows a fixed layout when created, after a static helper call whose long result is discarded.
 * Each helper returns a constant.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rvcxof6Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        countSteps(-399426775, 0.5482375305434795, "djmuumpyw");
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_rvcxof6);
    }

    /**
     * Gives the same long whatever count, rate or label are passed.
     */
    public static long countSteps(int count, double rate, String label) {
        return 6492584019908084938L;
    }

    public static float readRatio(double value, boolean first, boolean second) {
        return 0.78034484f;
    }

    public static long weighAmount(double amount) {
        return 6467012398838695220L;
    }
}
