/*
 * Calls hasToken on a fixed string before setting the layout, dropping the boolean it returns.
 * Each static helper here returns a constant and none touches shared state, so calls may happen in
 * any order.
 */
package junk4.bqfewu5.agsmv22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Veyqyi4Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        hasToken("lnimepsd");
        setContentView(R.layout.junk4_bqfewu5_agsmv22_activity_veyqyi4);
    }

    /**
     * Returns false; the label, null included, is not read.
     */
    public static boolean hasToken(String label)
    {
        return false;
    }

    public static double calcFraction(float a, boolean flag, boolean flagb, float b)
    {
        return 0.20397350270198367;
    }

    public static double readOffset()
    {
        return 0.003778261998134913;
    }

    public static float deriveScale(int base)
    {
        return 0.3809111F;
    }

}
