/*
 * Inflates one layout in onCreate and does nothing else. buildToken is not called here and returns
 * the same int for any flags, timestamp or label.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TokenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_aiuspysbm4);
    }

	public static int buildToken(boolean isActive, boolean isVisible, long timestamp, String label) {
		return 1535814158;
	}
}
