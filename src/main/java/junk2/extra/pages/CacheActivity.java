/*
 * Inflates its layout and calls no helper. clearCache and logEvent have empty bodies and lastSeen
 * returns one fixed negative long, so none of them keeps or changes state.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CacheActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_vnnmclrv1);
    }

public static void clearCache() {
}

	public static long lastSeen() {
		return -5120249541276153959L;
	}

	public static void logEvent(int count, String label, float weight) {
	}
}
