/*
 * Shows one screen from its layout resource, then calls a limit check that returns true for any
 * arguments and drops the answer. The counter reset helper has an empty body.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bqvcjxjy8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_bqvcjxjy8);
        checkLimit(-8381796966531943000L, true, -845430323, 0.7523919F);
    }

    public static void resetCounter(long score, int threshold) {
    }

    public static boolean checkLimit(long timestamp, boolean title, int factor, float index) {
        return true;
    }

}
