/*
 * Inflates one layout after calling getSalt and discarding its result. getSalt returns the same
 * long for any t, and getMix and getPercent also return fixed values.
 */
package junk7.ymfevr4.yhpacray45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dplmkb0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSalt(-665941644349627284L);
        setContentView(R.layout.junk7_ymfevr4_yhpacray45_activity_dplmkb0);
    }

    public static long getSalt(long t) {
        return 8751972251175105525L;
    }

    public static float getMix(float r, float g) {
        return 0.8930676F;
    }

    public static double getPercent() {
        return 0.761552451132993;
    }
}
