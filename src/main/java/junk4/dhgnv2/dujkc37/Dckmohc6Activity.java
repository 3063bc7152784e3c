/*
 * Calls formatRange with a start above end, drops its string, then sets the layout; the reversed
 * range raises no error because formatRange reads neither bound.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dckmohc6Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        formatRange(283309908, -434023809);
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_dckmohc6);
    }

    public static String formatRange(int start, int end)
    {
        return "rkkwpeur";
    }

    public static double readLimit()
    {
        return 0.8297036733180254;
    }

}
