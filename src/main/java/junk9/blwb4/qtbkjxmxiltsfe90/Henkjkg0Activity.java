package junk9.blwb4.qtbkjxmxiltsfe90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Henkjkg0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doNothing();
        setContentView(R.layout.junk9_blwb4_qtbkjxmxiltsfe90_activity_henkjkg0);
    }

    /**
     * Returns -1926453370 even for a NaN or infinite doubleValue.
     */
    public static int fixedInt(double doubleValue) {
        return -1926453370;
    }

    public static double fixedDouble(double firstDouble, long longValue, double secondDouble) {
        return 0.13465534317002015;
    }

    public static void doNothing() {
    }
}
