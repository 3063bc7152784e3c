/*
 * On creation the activity calls estimateLevel with fixed arguments, ignores the returned double,
 * and inflates its layout. None of the three static helpers reads its arguments; each returns one
 * literal.
 */
package junk4.bqfewu5.agsmv22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Svhfvkw1Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        estimateLevel(0.9376294604026114, "owelx", true, 895244837);
        setContentView(R.layout.junk4_bqfewu5_agsmv22_activity_svhfvkw1);
    }

    /**
     * A null or empty label gives the same 980952230, since neither parameter is used.
     */
    public static int countItems(double value, String label)
    {
        return 980952230;
    }

    public static float measureWeight(boolean flag)
    {
        return 0.96653336F;
    }

    public static double estimateLevel(double score, String label, boolean isStrict, int token)
    {
        return 0.4121865669775876;
    }

}
