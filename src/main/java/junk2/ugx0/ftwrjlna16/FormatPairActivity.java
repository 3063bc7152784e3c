/*
 * Shows one Android screen: onCreate calls formatPair with two literal strings, then inflates its
 * layout.
 */
package junk2.ugx0.ftwrjlna16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FormatPairActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatPair("ajjqjcwam", "ycewi");
        setContentView(R.layout.junk2_ugx0_ftwrjlna16_activity_nxkymluvt4);
}
/**
 * Returns the same string whatever the two inputs, null included.
 */
public static String formatPair(String first, String second) { return "hntcm"; }
}
