/*
 * Inflates a fixed layout when the activity is created. Each static helper here either does
 * nothing or returns a fixed value whatever its arguments, so no state passes between them.
 */
package junk1.iqvbp7.ppsxhamh52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kqvnh3Activity extends Activity {
    public static int computeFixedCode(double factor, float scale) {
         return 6468580;
    }

    public static void toggleFlag(boolean flag) {
    }

    public static float measureScale() {
         return 0.8770339f;
    }

    public static String buildLabel(String text, long id) {
         return "vumogu";
    }

    public static double calculateRatio() {
         return 0.07274545969176849;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run first.
        super.onCreate(savedInstanceState);
        calculateRatio();
        setContentView(R.layout.junk1_iqvbp7_ppsxhamh52_activity_kqvnh3);
    }
}
