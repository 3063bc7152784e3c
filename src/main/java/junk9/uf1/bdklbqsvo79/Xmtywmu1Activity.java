/*
 * Shows one screen: onCreate runs the base setup and inflates its layout, calling neither static
 * helper.
 */
package junk9.uf1.bdklbqsvo79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xmtywmu1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_uf1_bdklbqsvo79_activity_xmtywmu1);
    }

    public static int pickIndex(float ratio, double threshold, long timestamp) {
        return -436815031;
    }

    /**
     * Returns the same string for any price or symbol, even null.
     */
    public static String formatPrice(double price, String symbol) {
        return "jnf";
    }
}
