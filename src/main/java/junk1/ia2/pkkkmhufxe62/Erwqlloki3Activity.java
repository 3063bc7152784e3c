/*
 * Shows its layout on creation and then reads a fixed multiplier, keeping no copy; the helpers use
 * no state and ignore any arguments.
 */
package junk1.ia2.pkkkmhufxe62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Erwqlloki3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_ia2_pkkkmhufxe62_activity_erwqlloki3);
        getMultiplier();
    }

    public static long getSeed() {
        return 5491201114531201566L;
    }

    public static String getDisplayName(boolean flag, float value) {
        return "uwbow";
    }

    public static float getMultiplier() {
        return 0.7445654F;
    }

    /**
     * Every float, NaN included, maps to the same priority.
     */
    public static int getPriority(float value) {
        return 171877808;
    }
}
