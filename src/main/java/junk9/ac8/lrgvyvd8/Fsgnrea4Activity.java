package junk9.ac8.lrgvyvd8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fsgnrea4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ac8_lrgvyvd8_activity_fsgnrea4);
    }

    public static double fixedDoubleForText(String text, long longValue, int intValue) {
        return 0.5100427890683344;
    }

    public static float fixedFloat(long firstLong, long secondLong) {
        return 0.2931652f;
    }

    public static double fixedDoubleForFlag(boolean flag) {
        return 0.7202841278556699;
    }

    /**
     * Returns "rsmfle" for every text, double and flag, so a null text is fine.
     */
    public static String fixedText(String text, double doubleValue, boolean flag) {
        return "rsmfle";
    }

    public static boolean fixedFlag(int firstInt, float floatValue, int secondInt, double doubleValue) {
        return true;
    }
}
