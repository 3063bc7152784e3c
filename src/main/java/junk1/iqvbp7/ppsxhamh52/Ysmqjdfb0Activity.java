/*
 * Shows a fixed layout when the activity starts. Its three static helpers ignore their parameters
 * and return constants, so nothing computed before setContentView reaches the view.
 */
package junk1.iqvbp7.ppsxhamh52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ysmqjdfb0Activity extends Activity {
    public static String formatCaption(float scale, long id) {
         return "atsjwqs";
    }

    public static double scaleValue(int factor, double min, double max) {
         return 0.2817919282192338;
    }

    public static long computeDuration(String key, double rate, float scale) {
         return 8035884422458854612L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // formatCaption returns the same string for any scale and id.
        formatCaption(0.8019793f, -261770917407298206L);
        setContentView(R.layout.junk1_iqvbp7_ppsxhamh52_activity_ysmqjdfb0);
    }
}
