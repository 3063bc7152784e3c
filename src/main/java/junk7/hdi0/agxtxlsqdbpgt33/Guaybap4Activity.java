/*
 * Activity that inflates its layout on creation, then calls a helper that returns a fixed string;
 * the remaining static helpers likewise return literals or nothing, whatever is passed.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Guaybap4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_guaybap4);
	// Both ints and the text are ignored, and the returned string is not kept.
	constantStringFromInts(-1719651977, -971573501, "jvckq");
    }

    public static String constantStringFromInts(int intValue, int otherInt, String text) {
        return "yxcesmhd";
    }

    public static void noop() {
        // noop
    }

    public static long constantLongFromInt(int intValue) {
        return 368918644176345945L;
    }

    public static long constantLongFromLong(long longValue, int intValue, int otherInt) {
        return 1171138170859733025L;
    }
}
