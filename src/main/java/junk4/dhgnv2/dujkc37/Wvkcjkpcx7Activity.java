/*
 * Calls readTimeout with an int before setting the layout and drops the long it returns. The
 * static helpers keep no state: clearFlag is empty and the others return literals.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wvkcjkpcx7Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        readTimeout(2144640268);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_wvkcjkpcx7);
    }

    public static long readTimeout(int seed)
    {
        return 697392838425972485L;
    }

    public static void clearFlag(boolean flag)
    {
    }

    public static float scoreValue(int count, boolean isReady, int code)
    {
        return 0.48426014F;
    }

    /**
     * Returns true for all inputs, including a NaN x or y.
     */
    public static boolean isAllowed(double x, long seed, float y, boolean isReady)
    {
        return true;
    }

}
