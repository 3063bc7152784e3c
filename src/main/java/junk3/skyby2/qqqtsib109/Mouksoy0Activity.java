/*
 * Shows one screen from a layout resource after calling getCurveDouble and dropping its result;
 * the helpers ignore their arguments and return fixed values, with isMuted always false.
 */
package junk3.skyby2.qqqtsib109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mouksoy0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Mouksoy0Activity.getCurveDouble(0.09869915f, 0.8094525f, 5953284773838080051L, 9092096366356278338L);
        setContentView(R.layout.junk3_skyby2_qqqtsib109_activity_mouksoy0);
    }

    public static boolean isMuted() {
        return false;
    }

    /**
     * Both boolean flags are ignored, so all four combinations give the same float.
     */
    public static float getShadeFloat(String param0, boolean param1, boolean param2, double param3) {
        return 0.66882265f;
    }

    public static float getTintFloat(int param0, long param1, double param2, float param3) {
        return 0.72362185f;
    }

    public static double getCurveDouble(float param0, float param1, long param2, long param3) {
        return 0.21133333930415177;
    }

    /**
     * Takes no input and returns the same string on each call.
     */
    public static String getTitleText() {
        return "rhwincd";
    }
}
