/*
 * Shows one Android screen: onCreate calls computeInt, then inflates its layout.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IntResultActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeInt();
        setContentView(R.layout.junk2_snxx9_pxlkg1_activity_yvduhlbw4);

}

/**
 * Takes no input and always returns the same negative constant.
 */
public static int computeInt() { return -1352215223; }
}
