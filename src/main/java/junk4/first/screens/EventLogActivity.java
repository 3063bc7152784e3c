/*
 * Displays one screen from a layout resource after calling logEvent, whose body is empty.
 * resolveCode returns the same value for any input, and applyBadge, like logEvent, does nothing
 * with its arguments.
 */
package junk4.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EventLogActivity extends Activity{

    public static void applyBadge(int x, int y, String label, int index) {
    }

    public static int resolveCode(long timestamp, double ratio, boolean enabled, boolean reverse) {
        return -438442015;
    }

    public static void logEvent(boolean enabled, String message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(false, "kcknnva");
        setContentView(R.layout.junk4_wso6_xoutkme98_activity_vayrmh2);
    }

}
