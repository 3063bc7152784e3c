package junk6.beta.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BetaPage3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepare();
        setContentView(R.layout.junk6_ddvjm2_fdwqscytwoby106_activity_vrqgc3);
    }

    public static double ratioForCount(long value, float factor, int count) {
        return 0.49600164951877057;
    }

    public static double ratioForFlag(boolean flag, float factor, int count) {
        return 0.22685458852677598;
    }

   
    public static void prepare() {
    }

    /**
     * The count is not read; every value, including zero or negative, gives the same string.
     */
    public static String textFor(int count) {
    	return "qpxk";
    }
}
