/*
 * Calls isEmpty, which returns false and has no side effect, before setting the activity's layout.
 */
package junk4.hsm5.tunotomwed5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xigcsrco5Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isEmpty();
        setContentView(R.layout.junk4_hsm5_tunotomwed5_activity_xigcsrco5);
    }

    public static boolean isEmpty()
    {
        return false;
    }

}
