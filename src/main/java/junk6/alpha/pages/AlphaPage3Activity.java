package junk6.alpha.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlphaPage3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fixedFloat();
        setContentView(R.layout.junk6_aobu3_puadhcwxylhmn28_activity_ohcfdkucq3);
    }

    public static float fixedFloat() {
        return 0.9645159F;
    }

    /**
     * Returns true for every input, including NaN or negative values.
     */
    public static boolean acceptsValues(int count, double first, double second) {
        return true;
    }

    public static boolean rejectsFlag(boolean flag) {
        return false;
    }
}
