/*
 * Displays one fixed layout; onCreate inflates it and then calls computeRatio, whose result it
 * does not keep.
 */
package junk2.wd6.nveudyou23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Djdpixa0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wd6_nveudyou23_activity_djdpixa0);
        computeRatio();
    }

    /**
     * Each helper here ignores its arguments and returns a fixed constant, so no result depends on
     * input.
     */
    public static int computeCode(String code, double value, boolean enabled) {
        return -723720810;
    }

    public static long computeDelay(float weight) {
        return 3283984442183587468L;
    }

    public static double computeRatio() {
        return 0.29785128019296236;
    }

}
