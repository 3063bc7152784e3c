/*
 * Activity that attaches its layout first and then calls ratioFor, discarding the result; both
 * static methods return literals without reading their arguments.
 */
package junk4.krbc3.bnxklh53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gjqnvkmy0Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_krbc3_bnxklh53_activity_gjqnvkmy0);

        Gjqnvkmy0Activity.ratioFor(false, true, 1327941011, "mwscluv");
    }
    public static double ratioFor(boolean inner, boolean outer, int depth, String tag) {
        return 0.11284662342170415;
    }

    /**
     * Same string for any value, spread or order; a null value is never dereferenced.
     */
    public static String formatCaption(String value, float spread, int order) {
        return "ylmgj";
    }
}
