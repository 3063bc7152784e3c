/*
 * Android activity whose onCreate hands a fixed limit and offset to runQuery and then sets its
 * layout. runQuery has an empty body, and the other helpers return constants.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Swobw1Activity extends Activity {
    public static void runQuery (int limit, boolean cache, int offset) {
    }
    public static double normalizeWeight(double total) {
        return 0.9914341795665401;
    }
    /**
     * Returns a negative constant, unlike the positive limit that onCreate passes to runQuery.
     */
    public static int defaultLimit() {
        return -1431110724;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int limit =
            +130004029
            ;
        runQuery(limit, true, +547910977);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_swobw1);
    }
}
