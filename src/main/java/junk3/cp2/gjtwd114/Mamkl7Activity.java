/*
 * Displays one fixed layout, calling computeDiscount first; it returns a constant discount
 * whatever value and base are passed.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mamkl7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDiscount(1128350820, -5434611604786055049L);
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_mamkl7);
    }

    public static float computeDiscount(int value, long base) {
        return 0.71094567f;
    }

}
