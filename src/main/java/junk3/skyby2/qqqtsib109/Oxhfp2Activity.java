/*
 * Shows one screen from a layout resource after calling getWeightDouble and dropping its result;
 * the four helpers ignore their arguments and return fixed values.
 */
package junk3.skyby2.qqqtsib109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oxhfp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Oxhfp2Activity.getWeightDouble(-268494633, 0.9463616382870416);
        setContentView(R.layout.junk3_skyby2_qqqtsib109_activity_oxhfp2);
    }

    public static long getSpanLong() {
        return 1962025083264527408L;
    }

    public static double getWeightDouble(int param0, double param1) {
        return 0.3303115208829971;
    }

    public static String getMarkerText(double param0, double param1, long param2) {
        return "wisvenf";
    }

    /**
     * Returns the same int for any pair of floats, including NaN.
     */
    public static int getDepthInt(float param0, float param1) {
        return 1026722881;
    }
}
