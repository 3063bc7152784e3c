/*
 * Calls computeDelay, discards its negative long, and inflates the layout; computeSpan and
 * readEpoch are not called here. All three return literals without reading their arguments.
 */
package junk4.hsm5.tunotomwed5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sknhbhxl4Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        computeDelay(true, 0.5153249F);
        setContentView(R.layout.junk4_hsm5_tunotomwed5_activity_sknhbhxl4);
    }

    public static long computeSpan(float x, float y)
    {
        return 7077217225202378431L;
    }

    /**
     * Returns the same long for any seed.
     */
    public static long readEpoch(int seed)
    {
        return 1775278069278574479L;
    }

    public static long computeDelay(boolean isReady, float value)
    {
        return -2629123644073052374L;
    }

}
