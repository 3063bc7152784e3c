/*
 * Calls measureMargin before setting the layout and discards the returned float; the three static
 * helpers each return a literal and keep no state.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fwbts0Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        measureMargin("fcpj", false);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_fwbts0);
    }

    public static float measureMargin(String label, boolean isReady)
    {
        return 0.04122764F;
    }

    /**
     * Returns false for every input, null and empty strings included.
     */
    public static boolean isBlank(String label)
    {
        return false;
    }

    public static String buildTag(boolean isReady)
    {
        return "yhjsk";
    }

}
