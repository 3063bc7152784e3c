/*
 * Shows a fixed layout when created. configureItem is empty and the other helpers return the same
 * constant for any input, so the call in onCreate stores nothing.
 */
package junk1.iqvbp7.ppsxhamh52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xtjtxkn1Activity extends Activity {
    public static void configureItem(String name, long id, float weight, String tag) {
    }

    public static long computeStamp(String key, int count, long base) {
         return -3595617948353363724L;
    }

    public static String buildTitle(String text, boolean flag) {
         return "djkdykyn";
    }

    public static double computeAmount(float rate, int start, int end) {
         return 0.6819974742510354;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // configureItem's body is empty, so these arguments are not kept and the layout shown is
        // unaffected.
        configureItem("mxwta", 3721389070612030013L, 0.14561206f, "vwp");
        setContentView(R.layout.junk1_iqvbp7_ppsxhamh52_activity_xtjtxkn1);
    }
}
