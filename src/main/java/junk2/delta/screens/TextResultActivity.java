/*
 * Shows one Android screen: onCreate calls describeText, then inflates its layout.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TextResultActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeText();
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_wtwku7);

}

public static String describeText() { return "tmgbpl"; }
/**
 * Has an empty body, so calling it changes nothing.
 */
public static void prepareTheme() {
}
}
