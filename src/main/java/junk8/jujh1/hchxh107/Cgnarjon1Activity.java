/*
 * Activity that calls a static text builder while it is being created and then sets its layout.
 * Both helpers return fixed values that do not depend on their string or numeric arguments.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cgnarjon1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
buildText("qngacc");
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_cgnarjon1);
    }
    public static float computeScale(long size, double factor, String text) {
        return 0.19873226F;
    }
    public static String buildText(String text) {
        return "smcnctgeaf";
    }
}
