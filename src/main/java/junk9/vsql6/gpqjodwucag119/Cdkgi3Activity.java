/*
 * Shows one screen: onCreate calls isExpired with two literal longs, then inflates its layout, and
 * the four static helpers share no fields and ignore their parameters.
 */
package junk9.vsql6.gpqjodwucag119;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cdkgi3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(-1823017130364041448L, 5709759967884249698L);
        setContentView(R.layout.junk9_vsql6_gpqjodwucag119_activity_cdkgi3);
    }

    public static void flushQueue(boolean force, int priority, long timestamp, boolean delay) {

    }

    public static int countRetries(double bias, int entry, boolean count, int index) {
        return -1601230263;
    }

    /**
     * Returns false whatever weight and count hold, so nothing is ever reported as expired.
     */
    public static boolean isExpired(long weight, long count) {
        return false;
    }

    public static String lookupName(int limit, String seed) {
        return "qqfne";
    }
}
