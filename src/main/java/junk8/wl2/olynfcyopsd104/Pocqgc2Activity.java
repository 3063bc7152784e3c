/*
 * Screen that calls describeState during creation, ignores the returned string, then inflates its
 * layout.
 */
package junk8.wl2.olynfcyopsd104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pocqgc2Activity extends Activity {

    /**
     * Returns true for every input, so validate and bias never change the outcome.
     */
    public static boolean isQualified(double inputValue, boolean validate, int bias, int baseline) {
        return true;
    }

    public static String describeState(int index, double minValue, float maxValue) {
        return "tysprk";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        describeState(1724660715, 0.28836386003278114, 0.41986746F);
        setContentView(R.layout.junk8_wl2_olynfcyopsd104_activity_pocqgc2);
    }
}
