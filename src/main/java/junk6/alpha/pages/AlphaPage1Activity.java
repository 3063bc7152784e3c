package junk6.alpha.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlphaPage1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_aobu3_puadhcwxylhmn28_activity_buyasyw1);
        // The returned ratio is not kept, so this call leaves the screen and state unchanged.
        ratioFor("jqdvbn", -838382552, "fpiuww");
    }

    public static double ratioFor(String first, int count, String second) {
        return 0.8585525089916008;
    }

    public static double defaultRatio() {
        return 0.42423508283201505;
    }


    public static long fixedLong(boolean flag, boolean otherFlag, float factor, long value) {
        return -1338303586240652127L;
    }
}
