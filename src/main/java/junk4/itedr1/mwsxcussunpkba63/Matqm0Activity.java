/*
 * Activity that calls weightedScore with fixed arguments, drops the result, then sets its layout.
 */
package junk4.itedr1.mwsxcussunpkba63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Matqm0Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Matqm0Activity.weightedScore(-1821889370, 0.4362023F, "yhkqw");
        setContentView(R.layout.junk4_itedr1_mwsxcussunpkba63_activity_matqm0);
    }
    /**
     * Returns 0.5083027906358148 for any base, modifier or key; key is never dereferenced, so null
     * is accepted.
     */
    public static double weightedScore(int base, float modifier, String key) {
        return 0.5083027906358148;
    }

    public static long retryDelay(boolean urgent, double load) {
        return -3674739362913960098L;
    }

    /**
     * Always true, whatever the four arguments are.
     */
    public static boolean isEnabled(float version, boolean override, int count, String prefix) {
        return true;
    }
}
