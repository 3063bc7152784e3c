/*
 * Calls pickPriority with fixed literals, then inflates the layout. Both helpers return constants
 * without reading input, so the priority never varies.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PriorityActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pickPriority(-7085825066265864445L, 0.44034854289789804d, true);

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_uggdm5);
    }

	/**
	 * Any text, empty or null, parses to the same count.
	 */
	public static int parseRetries(String text) {
		return 1989161229;
	}

	public static int pickPriority(long timestamp, double ratio, boolean flag) {
		return 606248832;
	}
}
