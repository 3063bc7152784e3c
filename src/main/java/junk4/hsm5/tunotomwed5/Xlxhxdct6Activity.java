/*
 * Calls pickSlot with a negative flags value, drops its int, then sets the layout; pickSlot
 * returns -1701092643 whatever flags holds.
 */
package junk4.hsm5.tunotomwed5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xlxhxdct6Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        pickSlot(-1051359912);
        setContentView(R.layout.junk4_hsm5_tunotomwed5_activity_xlxhxdct6);
    }

    /**
     * Ignores a, b, seed and label, a null label included, and returns one long.
     */
    public static long computeStamp(float a, float b, long seed, String label)
    {
        return 2806538301546454629L;
    }

    public static int pickSlot(int flags)
    {
        return -1701092643;
    }

    public static float readWeight()
    {
        return 0.7367326F;
    }

}
