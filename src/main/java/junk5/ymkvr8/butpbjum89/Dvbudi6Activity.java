/*
 * Shows a fixed layout when created, then calls a static helper and drops its string result. Every
 * helper returns a constant.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dvbudi6Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_dvbudi6);
        // Runs after setContentView, but the helper touches no view, so its order relative to the
        // layout does not matter.
        buildLabel(0.47509274449915284, 0.08672303f, 0.2650211794440004, 0.8075327976667612);
    }

    public static String buildLabel(double first, float scale, double second, double third) {
        return "djpnidlb";
    }

    public static String tagName(String label) {
        return "ihtnvj";
    }

    public static double ratioValue(boolean enabled) {
        return 0.8501314259705838;
    }

    public static long sumOffsets(int count, long offset, double first, double second) {
        return -7907456596555831568L;
    }
}
