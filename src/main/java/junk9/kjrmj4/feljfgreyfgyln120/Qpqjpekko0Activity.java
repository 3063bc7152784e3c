/*
 * Shows a fixed layout as an Android screen after onCreate calls checkReady. checkReady returns
 * true for every combination of its float and two boolean arguments, and readCount always returns
 * the same integer.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qpqjpekko0Activity extends Activity {

    public static int readCount() {
        return 540571043;
    }

    public static boolean checkReady(float f, boolean z, boolean z2) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate to run first; skipping it makes the activity fail
        // with an exception before any layout is shown.
        super.onCreate(savedInstanceState);
        checkReady(0.8150633f, false, true);
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_qpqjpekko0);
    }
}
