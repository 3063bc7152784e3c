package junk9.ac8.lrgvyvd8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wqnglfca0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedInt(1426019178);
        setContentView(R.layout.junk9_ac8_lrgvyvd8_activity_wqnglfca0);
    }

    public static double fixedDouble() {
        return 0.4579002243839023;
    }

    /**
     * Returns -1155434076 whatever intValue is, including zero or Integer.MIN_VALUE.
     */
    public static int fixedInt(int intValue) {
        return -1155434076;
    }

    public static boolean fixedFlag(String text, float floatValue) {
        return false;
    }

    public static void doNothingForDouble(double doubleValue, long longValue, boolean flag, int intValue) {
    }

    public static void doNothingForText(String text, double doubleValue, int intValue, long longValue) {
    }
}
