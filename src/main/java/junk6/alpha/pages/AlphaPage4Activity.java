package junk6.alpha.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlphaPage4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_aobu3_puadhcwxylhmn28_activity_avuyjgnb4);
    }

    /**
     * Returns true even for a null or empty string, since the text is never read.
     */
    public static boolean acceptsText(String text) {
        return true;
    }

    public static boolean acceptsValues(double value, String text, boolean flag) {
        return true;
    }

    public static long fixedLong(boolean flag, long first, float factor, long second) {
        return 8743897069470838612L;
    }
}
