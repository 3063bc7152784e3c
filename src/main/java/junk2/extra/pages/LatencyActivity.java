/*
 * Calls measureLatency, which reads no clock and returns one fixed float, then inflates the
 * layout. The call's result does not reach the screen.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LatencyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        measureLatency();

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_bdablr2);
    }

	public static float measureLatency() {
		return 0.19860637f;
	}
}
