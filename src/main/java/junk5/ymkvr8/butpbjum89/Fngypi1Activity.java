/*
 * Sets a fixed layout on creation and makes no other calls. Its static helpers either return a
 * constant or do nothing.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fngypi1Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_fngypi1);
    }

    /**
     * Has an empty body, so calling it has no effect for any arguments.
     */
    public static void doNothing(double value, long offset, float first, float second) {}

    public static float matchRatio(String first, String second) {
        return 0.7563864f;
    }

    public static double weightScore(String label, double weight, float scale) {
        return 0.4729068613192562;
    }
}
