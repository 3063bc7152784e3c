/*
 * Shows a fixed layout on creation. Each static helper returns the same constant whatever its
 * arguments, and onCreate calls countItems before setContentView and drops its result, so the
 * layout never depends on it.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fqdamp4Activity extends Activity {

    public static int readLimit(String text, boolean flag, double value, float ratio) {
        return 917266673;
    }

    public static int countItems(String text, long id) {
        return 13241078;
    }

    public static int pickIndex(long id, long otherId) {
        return 1311555681;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems("pksfc", -841549808013165380L);
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_fqdamp4);
    }
}
