package junk6.beta.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BetaPage4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        acceptsValues(198455713, 7863809545368412180L);
        setContentView(R.layout.junk6_ddvjm2_fdwqscytwoby106_activity_gjwlqc4);
    }

    public static void handleNumbers(int count, double value, float factor) {
    }

    public static void handleTexts(String first, String second, boolean flag, float factor) {
    }

    public static void handleTextPair(long value, String first, String second) {
    }

    /**
     * Neither argument is read, so any int or long, even a negative one, gives true.
     */
    public static boolean acceptsValues(int count, long value) {
        return true;
    }
    
    public static float fixedFloat() {
    	return 0.035769165F;
    }
}
