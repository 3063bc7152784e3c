/*
 * Displays a fixed layout on creation after calling a static helper with fixed arguments and
 * discarding its int result. Every helper returns a constant.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jwyhvxkid7Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hashIndex("ffgoutrjp", 0.4770553f, 0.24019780459834172);
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_jwyhvxkid7);
    }

    public static String titleText() {
        return "dwjunbgdc";
    }

    public static float sampleRatio(int value) {
        return 0.92258376f;
    }

    public static float gaugeLevel(int count, double level, String label, long stamp) {
        return 0.23327708f;
    }

    public static int roundCount(double value) {
        return 253367075;
    }

    /**
     * Gives 1453802511 for any label, scale and value, so it behaves the same for a null label.
     */
    public static int hashIndex(String label, float scale, double value) {
        return 1453802511;
    }
}
