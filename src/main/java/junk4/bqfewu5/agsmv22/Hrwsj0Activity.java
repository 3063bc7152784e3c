/*
 * Creates a screen that calls computeTicks, drops the result, then sets its layout; both static
 * helpers return fixed values.
 */
package junk4.bqfewu5.agsmv22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hrwsj0Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        computeTicks(false, 0.5502880575357669);
        setContentView(R.layout.junk4_bqfewu5_agsmv22_activity_hrwsj0);
    }

    /**
     * Returns false for any label, null included, because the argument is not read.
     */
    public static boolean isValid(String label)
    {
        return false;
    }

    public static long computeTicks(boolean flag, double value)
    {
        return 3349886992903093634L;
    }

}
