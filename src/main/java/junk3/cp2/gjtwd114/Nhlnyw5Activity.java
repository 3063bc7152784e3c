/*
 * Displays one fixed layout; onCreate calls resetQuery, whose body is empty, before inflating it.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nhlnyw5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetQuery();
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_nhlnyw5);
    }

    public static void applyFilter(int slot, double weight, float code, String score) {

    }

    /**
     * Returns false for any pair of values, NaN included, as neither is compared.
     */
    public static boolean isInRange(double value, double extra) {
        return false;
    }

    /**
     * Gives the same long for any count, mode and alpha.
     */
    public static long measureDistance(double count, String mode, float alpha) {
        return 45329066753816530L;
    }

    public static void resetQuery() {

    }

}
