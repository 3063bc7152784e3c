/*
 * Inflates the layout, then calls scoreRisk with literal arguments. scoreRisk and buildReport each
 * return one constant and store nothing, so the call leaves the screen as set.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ReportActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_vuuicgys8);

        scoreRisk(1341043013, 344372288276433221L);
    }

	public static float scoreRisk(int count, long timestamp) {
		return 0.13397467f;
	}

	/**
	 * The timestamp, flag and label do not change the string returned.
	 */
	public static String buildReport(long timestamp, boolean flag, String label) {
		return "fkbhvkkh";
	}
}
