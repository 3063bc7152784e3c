/*
 * Calls composeTitle before setting the layout; the returned string is dropped, and composeTitle
 * ignores all four arguments and returns one literal.
 */
package junk4.dhgnv2.dujkc37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ucsoc4Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        composeTitle(true, -2055346575657867189L, "kruehbqs", "glkcuqy");
        setContentView(R.layout.junk4_dhgnv2_dujkc37_activity_ucsoc4);
    }

    public static String composeTitle(boolean isReady, long seed, String label, String other)
    {
        return "tohoery";
    }

}
