/*
 * Screen whose creation calls sumOffset, discards its result, then sets its layout; the three
 * static helpers each return a fixed value and never read their parameters.
 */
package junk8.oovvu1.emrfhkklfoad60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fcbyervyu4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        sumOffset(false, 3562199035911573782L, 0.3558315196328754, true);
        setContentView(R.layout.junk8_oovvu1_emrfhkklfoad60_activity_fcbyervyu4);
    }

    public static long readCounter(int fallback, boolean rawValue, int offset) {
        return -2715358630386500185L;
    }

    /**
     * Returns the same string for every input; value and digits do not affect it.
     */
    public static String formatLabel(int digits, boolean padded, long value, int frame) {
        return "xhunoecfw";
    }

    public static long sumOffset(boolean padded, long memo, double weight, boolean shifted) {
        return -1577237909115445787L;
    }
}
