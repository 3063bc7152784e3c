package junk6.beta.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BetaPage1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_ddvjm2_fdwqscytwoby106_activity_jprbkq1);
        fixedLong();
    }

    public static long fixedLong() {
        return 4623036750763718488L;
    }

    public static void handleText(String text, float factor, boolean flag) {
    }
    
    /**
     * Returns false for any inputs.
     */
    public static boolean rejectsValues(float first, float second, boolean flag) {
    	return false;
    }
}
