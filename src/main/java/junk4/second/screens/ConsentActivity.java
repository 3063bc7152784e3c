/*
 * Displays one screen from a layout resource and calls dataRetention only after setContentView;
 * since that helper just returns a constant, the order does not change what is shown.
 * isConsentGiven returns true even when enabled is false, and the other helpers ignore their
 * arguments.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ConsentActivity extends Activity{

    public static String describeConsent(double ratio, String label, int index, boolean enabled) {
        return "rgimydru";
    }

    public static long trackingId(float size) {
        return 8559097254771658342L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_kuovmtkg3);
        dataRetention();
    }

    public static boolean isConsentGiven(boolean enabled) {
        return true;
    }

    public static float dataRetention() {
        return 0.9424363f;
    }

    public static long lastExportStamp() {
        return 8690651789426319375L;
    }

}
