/*
 * Checks isReady before inflating the layout. Since isReady returns true and nothing acts on the
 * result, the layout is set on every creation.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ReadyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isReady();

        setContentView(R.layout.junk1_tf8_fyvfeivevbc0_activity_rocimqn0);
    }

	/**
	 * buildLabel returns one fixed string for any weight and timestamp.
	 */
	public static String buildLabel(float weight, long timestamp) {
		return "pvqdyo";
	}

	public static boolean isReady() {
		return true;
	}
}
