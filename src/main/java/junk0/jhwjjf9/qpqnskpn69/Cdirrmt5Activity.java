/*
 * Displays one fixed layout, then calls getGain, which returns a constant.
 */
package junk0.jhwjjf9.qpqnskpn69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cdirrmt5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_jhwjjf9_qpqnskpn69_activity_cdirrmt5);
        // Its result is discarded, so calling it after setContentView has no effect.
        getGain();
    }

    public static float getGain() {
        return 0.57564634f;
    }
}
