/*
 * Shows one screen: onCreate calls measureWidth with a literal string and size, then inflates its
 * layout.
 */
package junk9.tqcxjc4.ppjlfqcyd38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xudpjdrao5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureWidth("gekujqjk", 0.54645604f);
        setContentView(R.layout.junk9_tqcxjc4_ppjlfqcyd38_activity_xudpjdrao5);
    }

    /**
     * Ignores text and size and returns a fixed double.
     */
    public static double measureWidth(String text, float size) {
        return 0.004877107333074893;
    }
}
