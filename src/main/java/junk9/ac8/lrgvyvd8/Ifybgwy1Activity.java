package junk9.ac8.lrgvyvd8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ifybgwy1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedLongForDouble(0.26292937789247883, "kqbxwb", 2911513402693425081L, -1991711246);
        setContentView(R.layout.junk9_ac8_lrgvyvd8_activity_ifybgwy1);
    }

    /**
     * The result is -5801597778804610255L for any inputs; the text argument is never read, so null
     * is accepted.
     */
    public static long fixedLongForDouble(double doubleValue, String text, long longValue, int intValue) {
        return -5801597778804610255L;
    }

    public static long fixedLongForLong(long longValue) {
        return -4475274764876629139L;
    }

    public static String fixedTextForFlag(boolean flag, long longValue) {
        return "oxmwhaqrp";
    }

    public static String fixedText() {
        return "kgacb";
    }
}
