/*
 * Shows one Android screen that sets its layout, then calls formatText.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FormatTextActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_snxx9_pxlkg1_activity_upmtqgluv1);
        formatText("aeglcsp");
}
/**
 * Returns the same string for any text, null or empty included.
 */
public static String formatText(String text) { return "lpjiyvr"; }
}
