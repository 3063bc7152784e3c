/*
 * Calls syncRoute with fixed arguments before inflating its layout. syncRoute has an empty body
 * and the other helpers return constants, so the screen shows the same layout every time.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RouteActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        syncRoute(-8845984417646622926L, "heu", 0.41959184f, -8564140778001503716L);

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_rbwtrt0);
    }

	/**
	 * shouldRefresh answers true for any count, flag and weight.
	 */
	public static boolean shouldRefresh(int count, boolean flag, float weight) {
		return true;
	}

public static void syncRoute(long timestamp, String label, float weight, long other) {
}

	public static float scaleZoom(int count, String label) {
		return 0.65435356f;
	}

	/**
	 * isInside answers false for any ratio and label.
	 */
	public static boolean isInside(double ratio, String label) {
		return false;
	}
}
