/*
 * Shows a fixed layout as an Android screen after onCreate calls label. label, nameFor and
 * blendValue each return a literal, so no argument, including zero or a negative value, changes
 * their results.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vqcgh2Activity extends Activity {

    public static double blendValue(double d, long j, double d2, float f) {
        return 0.20540583205059537d;
    }

    /**
     * The int argument is never read, so nameFor(0) and nameFor(-1) return the same string.
     */
    public static String nameFor(int i) {
        return "kibvpiva";
    }

    public static String label() {
        return "aditetohqf";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        label();
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_vqcgh2);
    }
}
