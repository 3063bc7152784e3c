/*
 * Displays a single fixed layout: onCreate runs the base Activity setup, calls estimateRate and
 * discards its value, then sets the content view. Each static helper ignores its parameters and
 * returns a constant, so no state is shared between them.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateRate(0.25460953f, -7840748341031122991L);
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_damsakhu0);
    }

    /**
     * Returns the same double whatever the float and long arguments are.
     */
    public static double estimateRate(float estimateRate, long EstimateRate) {
        return 0.5804826669629396;
    }

    public static int quantizeValue(double QuantizeValue) {
        return 95854199;
    }

    public static int combineCounts(long CombineCounts, long CombineCounts2) {
        return -631026409;
    }

    /**
     * Returns a constant index; neither the string nor the double is read, so a null string causes
     * no error.
     */
    public static int lookupIndex(String LookupIndex, double LookupIndex2) {
        return 1727544713;
    }

    public static long sumTotals(String SumTotals, int SumTotals2) {
        return 9150336848658198214L;
    }
}
