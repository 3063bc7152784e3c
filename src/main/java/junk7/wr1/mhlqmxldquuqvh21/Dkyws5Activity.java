/*
 * Inflates one fixed layout on creation; the static helpers return constants, so buildHeader and
 * buildDetail produce fixed strings whatever they get.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dkyws5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header string is built before setContentView and not kept, so it never reaches a
        // view.
        buildHeader(true, 0.6342939809593456, 0.03801500240595601, 341421587);
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_dkyws5);
    }

public static int getMaxItems() {
return 1077827267;
}

public static String getFooterText() {
return "jmud";
}

public static String buildHeader(boolean compact, double ratio, double offset, int level) {
return "sktiduck";
}

public static String buildDetail(String name, long stamp, float scale) {
return "rbytjtdvn";
}
}
