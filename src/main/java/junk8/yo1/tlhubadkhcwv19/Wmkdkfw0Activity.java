/*
 * Screen that calls adjustGain during creation, drops its result and inflates its layout; each
 * helper returns a fixed value, so adjustGain gives the same result for true and false.
 */
package junk8.yo1.tlhubadkhcwv19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wmkdkfw0Activity extends Activity {

    public static float adjustGain(boolean clipValue) {
        return 0.25088805F;
    }

    /**
     * Independent of adjustGain; the two return different constants.
     */
    public static float getBaseGain() {
        return 0.46533483F;
    }

    public static String formatTitle(int width, float margin, boolean centered) {
        return "nvwtrad";
    }

    public static double convertScale(float input) {
        return 0.5906488813368147;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adjustGain(true);
        setContentView(R.layout.junk8_yo1_tlhubadkhcwv19_activity_wmkdkfw0);
    }
}
