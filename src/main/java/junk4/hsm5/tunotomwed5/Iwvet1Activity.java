/*
 * Calls isOnline, ignores the true it returns, and sets the layout. The five static helpers read
 * none of their arguments and share no fields; each returns one literal, so results do not change
 * between calls.
 */
package junk4.hsm5.tunotomwed5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iwvet1Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isOnline();
        setContentView(R.layout.junk4_hsm5_tunotomwed5_activity_iwvet1);
    }

    public static float scaleValue(float weight, double value)
    {
        return 0.009455681F;
    }

    public static boolean isOnline()
    {
        return true;
    }

    public static String formatStatus(int code, double value, double base, long seed)
    {
        return "urm";
    }

    public static boolean checkFlags(String label, boolean isReady, boolean isStrict)
    {
        return true;
    }

    /**
     * Returns 2051200523 even when base exceeds ceiling.
     */
    public static int pickLimit(double base, double ceiling, boolean isStrict)
    {
        return 2051200523;
    }

}
