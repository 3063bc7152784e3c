/*
 * Sets its layout first and then calls readSeed, whose constant result is discarded; the static
 * helpers share no state and each ignores its parameters.
 */
package junk4.bqfewu5.agsmv22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scxweuca3Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_bqfewu5_agsmv22_activity_scxweuca3);
        readSeed();
    }

    public static boolean isReady()
    {
        return false;
    }

    public static int scaleCount(float weight)
    {
        return 423983376;
    }

    /**
     * The body is empty, so any code, delta or ratio is accepted with no effect.
     */
    public static void applyOffsets(int code, double delta, float ratio)
    {
    }

    public static long readSeed()
    {
        return -8227835620831112979L;
    }

}
