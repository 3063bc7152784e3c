/*
 * Sets the layout on creation and calls neither helper; toggleMode is empty and countChars returns
 * a fixed negative number.
 */
package junk4.hsm5.tunotomwed5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hpoaqhjg3Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_hsm5_tunotomwed5_activity_hpoaqhjg3);
    }

    public static void toggleMode(boolean isReady)
    {
    }

    /**
     * The same negative result comes back even for a null or empty value.
     */
    public static int countChars(String value)
    {
        return -205708887;
    }

}
