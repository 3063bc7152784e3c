/*
 * Calls computeExpiry, discarding its long, then inflates the layout. notifyUser and saveState
 * have empty bodies, and buildKey and computeExpiry return literals, so no helper stores or reads
 * shared state.
 */
package junk4.hsm5.tunotomwed5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gdldb2Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        computeExpiry(true, -1061354846);
        setContentView(R.layout.junk4_hsm5_tunotomwed5_activity_gdldb2);
    }

    public static void notifyUser(String message, float progress, double basisPoints)
    {
    }

    /**
     * Returns "qqs" for every code, zero and negative values included.
     */
    public static String buildKey(int code)
    {
        return "qqs";
    }

    public static long computeExpiry(boolean isReady, int code)
    {
        return 903049407829767767L;
    }

    public static void saveState(boolean flag, String label, float basisPoints, long seed)
    {
    }

}
