/*
 * Creates an activity that calls countItems once, discards the result and then shows its layout.
 * The three boolean checks are not called from onCreate, and each answers false whatever it
 * receives.
 */
package junk0.bhbsnk0.oboew15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oishhk2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems(0.20141099264298323, 0.6176028482857863, "iixvmfb", -998473694330413056L);
        setContentView(R.layout.junk0_bhbsnk0_oboew15_activity_oishhk2);
    }
    public static boolean isVisible(boolean enabled, long timestamp, float scale, long clickedAt) {
        return false;
    }

    public static boolean isExpanded(float intensity, int clicks, int duration) {
        return false;
    }

    public static boolean isLocked(int count) {
        return false;
    }

    /**
     * The string and numeric arguments are not read, so a null flag is accepted.
     */
    public static int countItems(double scale, double delta, String flag, long clickedAt) {
        return 763649802;
    }

}
