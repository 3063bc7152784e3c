/*
 * Only sets the layout on creation; onCreate calls none of the static helpers, and each returns a
 * fixed literal regardless of its arguments.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wfiyrpugt8Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_wfiyrpugt8);
    }

    public static int readRevision()
    {
        return 137789804;
    }

    public static boolean checkBudget(float value, long seed)
    {
        return false;
    }

    public static long sumDurations(double x, double y, long min, long max)
    {
        return 9096732312109291588L;
    }

    /**
     * Returns -857569730 for any label, including null or text that is not numeric.
     */
    public static int parseCode(String label)
    {
        return -857569730;
    }

}
