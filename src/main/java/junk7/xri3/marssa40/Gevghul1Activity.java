/*
 * Displays a single layout: onCreate initializes the Activity, evaluates getLevel and drops its
 * result, then sets the content view. The other static getters return fixed values regardless of
 * input.
 */
package junk7.xri3.marssa40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gevghul1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLevel("lhqgkdxely", "erigxeoyuu", 802721587, 0.6572490490042002);
        setContentView(R.layout.junk7_xri3_marssa40_activity_gevghul1);
    }

    public static double getDepth(float value) {
        return 0.7598772558083405;
    }

    public static float getLevel(String l, String g, int s, double f) {
        return 0.06900805F;
    }

    public static float getOffset() {
        return 0.008911073F;
    }

    /**
     * Returns the same string for every id, so no lookup takes place.
     */
    public static String getLabel(long id) {
        return "dsf";
    }
}
