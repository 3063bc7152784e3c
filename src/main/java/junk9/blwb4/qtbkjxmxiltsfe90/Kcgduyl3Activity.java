package junk9.blwb4.qtbkjxmxiltsfe90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kcgduyl3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_blwb4_qtbkjxmxiltsfe90_activity_kcgduyl3);
        fixedLong(false, 0.25312f, -1485166166231740176L, false);
    }

    public static long fixedLong(boolean firstFlag, float floatValue, long longValue, boolean secondFlag) {
        return -7960725592910302268L;
    }

    public static float fixedFloat(double doubleValue, float firstFloat, float secondFloat) {
        return 0.07777476f;
    }

    public static void doNothing(boolean firstFlag, boolean secondFlag, String text, double doubleValue) {
    }

    public static boolean fixedFlag(boolean flag) {
        return true;
    }

    /**
     * Returns "tpxnm" regardless of its inputs; text is never read, so null is accepted.
     */
    public static String fixedText(boolean firstFlag, boolean secondFlag, String text, float floatValue) {
        return "tpxnm";
    }
}
