/*
 * Shows a fixed layout as an Android screen after onCreate calls isSubscribed(true). Each of the
 * five static helpers returns one literal, so isSubscribed is true even for false, and threadId
 * ignores a null str.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pywags6Activity extends Activity {

    public static String messageFor(double d) {
        return "ena";
    }

    public static String senderName(float f, double d, boolean z, int i) {
        return "ailqgc";
    }

    public static boolean isSubscribed(boolean z) {
        return true;
    }

    /**
     * lastSeen returns one long on every call and reads no clock, so two calls never differ.
     */
    public static long lastSeen() {
        return 8352119582146864253L;
    }

    public static long threadId(boolean z, String str) {
        return 2796858432685215953L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSubscribed(true);
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_pywags6);
    }
}
