/*
 * Android screen that calls describeItem with fixed arguments while being created and then
 * inflates its layout; the remaining static helpers each return a literal and share no state.
 */
package junk5.nrad4.iipiuvjmnmep100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cwbsuykhv0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeItem("qmwkixjypw", 0.28038657f, 0.7357175976168128, true);
setContentView(R.layout.junk5_nrad4_iipiuvjmnmep100_activity_cwbsuykhv0);
    }

    public static long mapIndex(int value) { return 8041828123609974571L; }
    public static float scaleFactor(int base) { return 0.7233681f; }
    public static int baseCount() { return 2062545922; }
    public static long roundTotal(double amount) { return 7239549282131371164L; }
    /**
     * Returns one string literal; the name, weight, value and visibility passed in do not reach
     * the result.
     */
    public static String describeItem(String name, float weight, double value, boolean visible) { return "msfqj"; }
}
