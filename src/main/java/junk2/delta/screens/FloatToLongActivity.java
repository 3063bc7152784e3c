/*
 * Shows one Android screen that sets its layout, then passes a ratio to computeLong.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FloatToLongActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_urgxfn5);
        computeLong(0.26686215f);
}
public static boolean isReady() {
return true;
}
/**
 * Returns the same long for any ratio, NaN included.
 */
public static long computeLong(float ratio) { return 7568099100576822733L; }
}
