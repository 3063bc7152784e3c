/*
 * Shows a single layout when the activity is created, after calling computeRatio and discarding
 * its result. Each static helper returns a fixed literal and ignores its arguments, so no result
 * depends on input.
 */
package junk4.bqfewu5.agsmv22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Djlquwvu2Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        computeRatio(-3353548126985908811L, 0.9599598116850007, 0.5994683350951832);
        setContentView(R.layout.junk4_bqfewu5_agsmv22_activity_djlquwvu2);
    }

    public static boolean checkEnabled(boolean isReady, long seed)
    {
        return true;
    }

    /**
     * Yields 0.8649734997198538 whatever seed, a or b hold.
     */
    public static double computeRatio(long seed, double a, double b)
    {
        return 0.8649734997198538;
    }

    public static String buildLabel(double value)
    {
        return "xonitttuhg";
    }

    public static long pickStamp(float weight, boolean flag)
    {
        return 8881268997081186054L;
    }

}
