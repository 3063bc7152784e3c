/*
 * Calls recordEvent before setting the layout; recordEvent has an empty body, so the call leaves
 * no state behind. The remaining static helpers return constants without reading their arguments.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eeoqxj2Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        recordEvent("sphwl", 0.47529927379151504, 1326613946, false);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_eeoqxj2);
    }

    public static boolean isLocked()
    {
        return false;
    }

    public static boolean checkLabel(float weight, String name)
    {
        return false;
    }

    public static void recordEvent(String name, double value, int code, boolean isReady)
    {
    }

    /**
     * Returns the same negative long even when min exceeds max or code is zero.
     */
    public static long computeDeadline(int code, float min, float max)
    {
        return -5418953094783976212L;
    }

}
