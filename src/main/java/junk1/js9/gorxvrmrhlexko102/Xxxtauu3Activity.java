/*
 * Displays a fixed layout when created. computeFactor and computeSpan each return one constant
 * whatever index, length or count they get, so the computeSpan call in onCreate changes nothing.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxxtauu3Activity extends Activity {
    public static double computeFactor(int index) {
         return 0.9967686732852578;
    }

    public static double computeSpan(double length, long count) {
         return 0.4516339142060368;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSpan(0.019055092318461808, 3054596102217418953L);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_xxxtauu3);
    }
}
