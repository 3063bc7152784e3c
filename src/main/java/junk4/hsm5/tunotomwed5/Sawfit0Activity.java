/*
 * Calls isEligible with fixed arguments before setting the layout; isEligible returns true for any
 * code or value, and its result is dropped.
 */
package junk4.hsm5.tunotomwed5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sawfit0Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isEligible(669533923, 0.22339565F);
        setContentView(R.layout.junk4_hsm5_tunotomwed5_activity_sawfit0);
    }

    public static boolean isEligible(int code, float value)
    {
        return true;
    }

}
