/*
 * Shows one screen from a layout resource and does nothing else in onCreate; the static helpers
 * are not called here, and each returns a constant whatever its arguments.
 */
package junk3.qfjdff2.ameknnto105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ikwgawxc1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk3_qfjdff2_ameknnto105_activity_ikwgawxc1);
    }

    public static int getRatioInt(double param0, float param1, double param2) {
        return -1568587791;
    }

    /**
     * Returns false for every input, including NaN and infinities.
     */
    public static boolean isThresholdMet(float param) {
        return false;
    }

    public static float getScoreFloat(long param0, String param1) {
        return 0.292942f;
    }

    public static String getModeText(boolean param0, double param1) {
        return "lda";
    }

    public static float getOffsetFloat(long param0, int param1, int param2) {
        return 0.10047257f;
    }
}
