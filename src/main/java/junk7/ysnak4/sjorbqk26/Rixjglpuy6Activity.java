/*
 * Runs only the base setup and inflates the layout; onCreate calls none of its static helpers, and
 * each helper returns a constant whatever its arguments.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rixjglpuy6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_rixjglpuy6);
    }

    /**
     * Returns the same string even when b is null.
     */
    public static String getSummary(boolean r, String b) {
        return "pcl";
    }

    public static int getQuality(double b, float a, double y) {
        return -44851751;
    }

    public static double getAngle() {
        return 0.0943129316778929;
    }
}
