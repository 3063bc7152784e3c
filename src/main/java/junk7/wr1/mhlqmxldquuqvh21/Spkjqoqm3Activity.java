/*
 * Inflates one fixed layout on creation; isVisible is always true and the other helpers return
 * fixed values.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Spkjqoqm3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeAlpha returns the same float for any flag, scale and ratio, and the result is not
        // applied to any view.
        computeAlpha(true, 0.41866243f, 0.4239180744058332);
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_spkjqoqm3);
    }

public static String getStatusText(boolean enabled) {
return "luuitrefm";
}

public static float computeAlpha(boolean enabled, float scale, double ratio) {
return 0.9614126f;
}

public static boolean isVisible(float scale, String label, int level) {
return true;
}
}
