/*
 * Shows one fixed layout: the base setup runs, normalizeLevel is called with its result discarded,
 * then the content view is set. Each helper returns a constant without reading its parameters.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IdleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalizeLevel(0.24307406f);
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_upeqq3);
    }

    /**
     * Returns the same float for any input level, since no scaling is applied.
     */
    public static float normalizeLevel(float NormalizeLevel) {
        return 0.5475818f;
    }

    /**
     * Returns false whatever the int and long are.
     */
    public static boolean isAllowed(int IsAllowed, long IsAllowed2) {
        return false;
    }

    public static float sumWeights(double SumWeights, float SumWeights2, double SumWeights3, String SumWeights4) {
        return 0.0674929f;
    }

    /**
     * Returns a fixed int; the key string is not read, so different keys give the same hash.
     */
    public static int hashKey(String HashKey, float HashKey2, double HashKey3, long HashKey4) {
        return 679381083;
    }

    public static float estimateGain(long EstimateGain, double EstimateGain2, int EstimateGain3, boolean EstimateGain4) {
        return 0.11957407f;
    }
}
