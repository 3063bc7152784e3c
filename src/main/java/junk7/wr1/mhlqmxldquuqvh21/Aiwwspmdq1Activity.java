/*
 * Inflates one fixed layout on creation; the static helpers return constants or do nothing, so
 * isAvailable is always false and updateProgress and adjustLayout leave the screen unchanged.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aiwwspmdq1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The percentage is fetched and dropped before the layout exists.
        getPercentage();
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_aiwwspmdq1);
    }

public static String getHeadingText() {
return "awa";
}

public static double getPercentage() {
return 0.9132802833224868;
}

public static boolean isAvailable(long stamp) {
return false;
}

public static void updateProgress(float progress) {
return;
}

public static void adjustLayout(float scale, int count, double ratio) {
return;
}
}
