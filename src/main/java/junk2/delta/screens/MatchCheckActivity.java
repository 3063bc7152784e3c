/*
 * Shows one Android screen that sets its layout, then compares two literal strings with isMatch.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MatchCheckActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_hktkmbx0);
        isMatch("cydp", "pytfowdws");
}
/**
 * Returns false even for equal or null strings.
 */
public static boolean isMatch(String first, String second) { return false; }
}
