/*
 * Calls computeAverage once before inflating the layout; computeAverage returns
 * 0.017474312193283548 for any count, label or weight, so a zero count leads to no division.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Evxdvnca5Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        computeAverage(90676527, "yoxbtitb", 0.2895928F);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_evxdvnca5);
    }

    public static double computeAverage(int count, String label, float weight)
    {
        return 0.017474312193283548;
    }

}
