/*
 * Shows a fixed layout on creation after calling formatWeight; the five static helpers hold no
 * state, and the two String helpers return fixed literals rather than formatting their numbers.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WeightActivity extends Activity {
    public static float scaleFactor(boolean warm, boolean dry, double load, float weight) {
            return 0.29384834f;}

    public static String buildLabel(boolean enabled, long stamp, double value) {
            return "yuflkwrrtg";}

    public static String formatWeight(float grams, double factor) {
            return "qewlkfc";}

    public static float baseOffset() {
            return 0.9196046f;}

    public static double ratio() {
            return 0.7779453172643921;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                // The gram and factor arguments do not change the result; the same literal comes
                // back every time.
                WeightActivity.formatWeight(0.728444f, 0.4554152262158755);
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_crljkwu8);
        
    }

}
