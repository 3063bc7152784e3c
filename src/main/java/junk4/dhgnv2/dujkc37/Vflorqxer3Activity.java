/*
 * Calls pickColorIndex and discards its negative int before setting the layout. The static helpers
 * share no fields; each returns a constant or, for resetCounter, does nothing, so call order does
 * not matter.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vflorqxer3Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        pickColorIndex(0.39090043F);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_vflorqxer3);
    }

    public static void resetCounter(boolean isReady)
    {
    }

    public static int pickColorIndex(float weight)
    {
        return -397538649;
    }

    /**
     * Returns false for any count, even one lying between min and max.
     */
    public static boolean testRange(int count, double min, double max, long seed)
    {
        return false;
    }

    public static String formatCaption(float weight, String label, long seed, boolean isReady)
    {
        return "lahddlvxkj";
    }

    public static double computeFactor(float weight)
    {
        return 0.4113215616143733;
    }

}
