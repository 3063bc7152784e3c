/*
 * Displays one fixed layout; onCreate first calls checkBounds, which returns false whatever
 * arguments it gets, and the layout is set either way.
 */
package junk3.ekms6.qhasisuxykhe94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dfjdss1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkBounds(0.69322807f, 3541855595261331583L, true, 0.35789645f);
        setContentView(R.layout.junk3_ekms6_qhasisuxykhe94_activity_dfjdss1);
    }

    public static int lookupZoom(String label) {
        return 1879155780;
    }

    public static boolean checkBounds(float x, long y, boolean dir, float score) {
        return false;
    }

    /**
     * Returns true on every call; it takes no input.
     */
    public static boolean isLocationOn() {
        return true;
    }

    /**
     * Gives the same value for every seed.
     */
    public static int pickColor(int seed) {
        return 896195418;
    }

    public static long computeOffset(double extra, float alpha, boolean check) {
        return 3266805971301843774L;
    }

}
