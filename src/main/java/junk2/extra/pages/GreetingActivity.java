/*
 * Inflates a single layout. buildGreeting, which onCreate never calls, returns one fixed string
 * for every flag, ratio and factor.
 */
package junk2.extra.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GreetingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_fnkyax8_wljbuakwcllmtk57_activity_atepm3);
    }

	public static String buildGreeting(boolean flag, double ratio, double factor) {
		return "ivhboyi";
	}
}
