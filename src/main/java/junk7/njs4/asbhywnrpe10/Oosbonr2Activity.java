/*
 * Presents one screen from its layout, and onCreate first calls offsetSeed and drops the long it
 * returns. The five static helpers share no state and each returns a constant, so none of them
 * depends on call order.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oosbonr2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // offsetSeed returns a fixed long and touches no fields, so its place before
        // setContentView has no effect on what the screen shows.
        offsetSeed(0.91073847f, 1056165929, -411938058);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_oosbonr2);
    }
    public static long offsetSeed(float ratio, int value, int offset) { return 2699490588939775419L; }
    public static int tallyCount(double multiplier, float scale, String label) { return 1951905617; }
    public static int resolveCode(int value, String label, boolean isActive, float scale) { return -2005009236; }
    public static int mixValue(boolean isActive, double ratio, float bias, boolean flag) { return -1988733169; }
    public static String tagName() { return "stowi"; }
}
