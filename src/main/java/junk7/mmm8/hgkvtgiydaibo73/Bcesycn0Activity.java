/*
 * Android activity that sets its layout and then calls scrollBy with fixed x and y offsets.
 * scrollBy has an empty body, so nothing scrolls, and messageTime and typingDelay return
 * constants.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bcesycn0Activity extends Activity {
    public static long messageTime(float offset) {
        return -5988491617480909739L;
    }
    public static void scrollBy (double x, double y) {
    }
    public static double typingDelay(float base, String text) {
        return 0.8368541427000261;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_bcesycn0);
        double x =
            0.1287034209712622
            ;
        double y = 0.4423942240230977;

        // This static scrollBy acts on no view, so no content moves.
        scrollBy(x, y);
    }
}
