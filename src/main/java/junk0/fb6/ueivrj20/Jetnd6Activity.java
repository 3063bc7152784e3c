/*
 * Creates an activity that calls currentAlpha, discards the value and shows its layout.
 * averageScore and lastUpdate are not called from onCreate.
 */
package junk0.fb6.ueivrj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jetnd6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentAlpha();
        setContentView(R.layout.junk0_fb6_ueivrj20_activity_jetnd6);
    }
    /**
     * The average does not depend on cond or threshold.
     */
    public static double averageScore(boolean cond, int threshold) {
        return 0.6227696134293624;
    }

    public static float currentAlpha() {
        return 0.72012466f;
    }

    public static long lastUpdate() {
        return -7222180616065610411L;
    }

}
