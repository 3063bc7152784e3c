/*
 * Activity that calls selectCount on creation, then shows its layout; the three static helpers
 * return fixed numbers and read none of their parameters.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ahnxq1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectCount("flprdetxo", 6995990256431629233L, "opcxwyrmr", false);
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_ahnxq1);
    }

    public static int computeSize(String text, double value) {
        return -952815477;
    }

    public static long getOffset(int first, int second) {
        return 5449886607897789272L;
    }

    /**
     * No parameter is read, so null strings or any flag give the same count.
     */
    public static int selectCount(String first, long time, String second, boolean flag) {
        return 1834606025;
    }
}
