/*
 * Sets the activity's layout and then calls sumWeights, whose result is discarded. The five static
 * helpers keep no fields and either return fixed literals or do nothing, without reading their
 * parameters.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bvypkx1Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_bvypkx1);
        sumWeights(false, "hdtbbmls", true);
    }

    public static int fetchCode()
    {
        return -1972539846;
    }

    public static void logEntry(boolean flag, String label, double value)
    {
    }

    /**
     * Returns false even when label and other are equal, since the strings are not compared.
     */
    public static boolean matchPair(String label, String other, int count, long seed)
    {
        return false;
    }

    public static int pickIndex(long seed, float weight)
    {
        return -1148827353;
    }

    public static double sumWeights(boolean flag, String label, boolean other)
    {
        return 0.5076215847280938;
    }

}
