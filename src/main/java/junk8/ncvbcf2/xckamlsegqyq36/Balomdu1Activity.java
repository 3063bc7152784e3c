/*
 * Activity that computes a discount through a static method during creation and then shows its
 * layout. The discount and code helpers return fixed values, so their arguments have no effect on
 * the result.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Balomdu1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
computeDiscount();
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_balomdu1);
    }
    public static double computeDiscount() {
        return 0.23959352292118263;
    }
    public static String buildCode(long time, double value, boolean flag, String text) {
        return "kes";
    }
}
