/*
 * Activity that calls applyFlags before setting its layout; the static helpers return fixed
 * literals and none reads its arguments.
 */
package junk4.itedr1.mwsxcussunpkba63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rknvjynci1Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Rknvjynci1Activity.applyFlags(false, -18671822, 8421854038119021104L, false);
        setContentView(R.layout.junk4_itedr1_mwsxcussunpkba63_activity_rknvjynci1);
    }
    public static float defaultSpeed() {
        return 0.20336628F;
    }

    public static String buildLabel(double score, float bonus, long streak) {
        return "yxpttm";
    }

    public static double clampValue(double provided) {
        return 0.4445806008385368;
    }

    /**
     * Empty body: the call from onCreate with false, -18671822, the long flag value and false
     * changes no state.
     */
    public static void applyFlags(boolean requiresKey, int retries, long flags, boolean strictMode) {
    }
}
