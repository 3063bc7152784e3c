/*
 * Shows one screen from its layout resource and calls none of its own static helpers. Each helper
 * returns one fixed value and reads neither its arguments nor any shared state, so its result
 * never varies between calls.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xwbwm5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_xwbwm5);
    }

    public static boolean isAvailable(long stamp, int message, double coef, int label) {
        return false;
    }

    public static double computeDistance(float size, double signature, boolean flag) {
        return 0.6752877085547985;
    }

    public static int getCode(String message) {
        return 1207150604;
    }

    public static float getScale() {
        return 0.46744645F;
    }

}
