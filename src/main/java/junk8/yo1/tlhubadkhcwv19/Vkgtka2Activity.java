/*
 * Screen that inflates its layout and afterwards calls pickWeight, ignoring its result; all three
 * helpers return constants and read none of their parameters.
 */
package junk8.yo1.tlhubadkhcwv19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vkgtka2Activity extends Activity {

    public static float sampleLevel(int step, long absoluteTime, int bucketSize) {
        return 0.9900598F;
    }

    /**
     * Accepts every label and delay, including null and NaN.
     */
    public static boolean acceptSample(String label, float delay) {
        return true;
    }

    public static float pickWeight(boolean rebalance) {
        return 0.49129498F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_yo1_tlhubadkhcwv19_activity_vkgtka2);

        pickWeight(true);
    }
}
