/*
 * On creation it calls startTimer, whose body is empty, and then shows its layout; setInterval is
 * empty too, and no timer is created.
 */
package junk1.ia2.pkkkmhufxe62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qxiwaly0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTimer();
        setContentView(R.layout.junk1_ia2_pkkkmhufxe62_activity_qxiwaly0);
    }

    public static int computeOffset(String text, boolean first, boolean second) {
        return -344267359;
    }

    /**
     * Returns the same ratio for any time value.
     */
    public static float computeRatio(long time) {
        return 0.38224298F;
    }

    public static void setInterval(long time) {
    }

    public static void startTimer() {
    }
}
