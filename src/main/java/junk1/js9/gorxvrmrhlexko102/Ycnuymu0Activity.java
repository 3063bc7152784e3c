/*
 * Inflates its layout on creation and then calls recordSample, whose empty body keeps the
 * coordinates and time nowhere. isEnabled returns true for every input.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ycnuymu0Activity extends Activity {
    public static void recordSample(int x, int y, long time) {
    }

    public static boolean isEnabled(double value, float weight, String key, boolean flag) {
         return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_ycnuymu0);
        recordSample(-1369389224, 1425727947, 5802950444614606608L);
    }
}
