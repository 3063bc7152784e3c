/*
 * Creates an activity that sets its layout and then calls sampleIndex, dropping the index.
 * readStamp, estimateRate and fetchCount are not called from onCreate.
 */
package junk0.fb6.ueivrj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bevvxit4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fb6_ueivrj20_activity_bevvxit4);
        sampleIndex(0.68099785f, 2135467264, 0.149676048136961);
    }
    public static long readStamp(boolean isNew, long rawState) {
        return -1371135149169701915L;
    }

    /**
     * Returns one fixed index. No arithmetic is done, so the startIndex of 2135467264 passed from
     * onCreate, which is close to Integer.MAX_VALUE, cannot overflow.
     */
    public static int sampleIndex(float leftEnd, int startIndex, double mid) {
        return 686136380;
    }

    public static float estimateRate(int startYear, boolean measurable) {
        return 0.23072171f;
    }

    public static long fetchCount(float weight, String baseName) {
        return 2105375867371817273L;
    }

}
