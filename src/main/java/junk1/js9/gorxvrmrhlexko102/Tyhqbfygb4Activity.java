/*
 * Shows a fixed layout when the activity is created. Of its five static helpers, updateRange has
 * an empty body and the other four return constants without reading their arguments or any fields.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tyhqbfygb4Activity extends Activity {
    public static float blendValues(float first, float second) {
         return 0.18226445f;
    }

    public static int fetchLimit() {
         return 1054544863;
    }

    public static double fetchThreshold() {
         return 0.5190647970479566;
    }

    public static void updateRange(double min, float max) {
    }

    public static long fetchSeed() {
         return -8298141592251310839L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateRange has an empty body, so the range given here is not stored.
        updateRange(0.5413261652552998, 0.09337151f);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_tyhqbfygb4);
    }
}
