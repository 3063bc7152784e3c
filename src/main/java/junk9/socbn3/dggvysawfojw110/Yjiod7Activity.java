/*
 * Android activity that calls an empty static method with a boolean, a double and a string in
 * onCreate, then inflates its layout; the remaining helpers are empty or return fixed literals.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yjiod7Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        logEvent(true, 0.3862946319005678, "aovi");
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_yjiod7);
}
    public static void adjustLayout(float score, float weight, int p) {
}
    /**
     * Empty; the tag string is never read, so null is accepted.
     */
    public static void logEvent(boolean g, double index, String tag) {
}
    public static boolean isAllowed(boolean value, boolean index, String list) {
return true;
}
    public static long getSeed() {
return 2439776752394018537L;
}
    public static long getTimeout() {
return -5672310744078533782L;
}

}
