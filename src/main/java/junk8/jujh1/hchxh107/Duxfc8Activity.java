/*
 * Activity that resets state through a static hook during creation and then inflates its layout.
 * The reset hook has an empty body and touches no fields. Each remaining helper returns one fixed
 * literal regardless of the time, flag or numeric arguments it receives.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Duxfc8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
resetState();
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_duxfc8);
    }
    public static String describeTime(long time) {
        return "mrstldum";
    }
    public static void resetState() {
    }
    public static double computeWeight(int first, int second) {
        return 0.06175698739833435;
    }
    public static long computeStamp(long time, boolean flag, float value) {
        return 8208204754477259999L;
    }
    public static String buildMessage(float value, boolean flag, double factor, String text) {
        return "rkpbtsqtko";
    }
}
