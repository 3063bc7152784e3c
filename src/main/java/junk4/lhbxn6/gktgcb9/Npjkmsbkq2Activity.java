/*
 * Activity whose onCreate only attaches its layout; none of the three static helpers is called
 * from it, and each returns a literal or does nothing.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Npjkmsbkq2Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_npjkmsbkq2);
    }
    /**
     * Empty body, so message is never shown or read.
     */
    public static void notifyUser(boolean critical, String message) {
    }

    public static boolean isReady() {
        return true;
    }

    public static int slotCount(long seats) {
        return -1293340171;
    }
}
