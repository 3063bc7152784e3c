/*
 * Queries isPaused, discards the false it returns, and inflates its layout. getDeadline and
 * getWindow return fixed longs whatever their arguments, including a null d.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kuqdi2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPaused();
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_kuqdi2);
    }

    public static long getDeadline(double t, String d, long m) {
        return 8615760677086857303L;
    }

    public static boolean isPaused() {
        return false;
    }

    public static long getWindow(double z, boolean n) {
        return -7127249589254303542L;
    }
}
