/*
 * Shows one Android screen: onCreate passes a fixed seed to isEnabledLong, then inflates its
 * layout.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EnabledCheckActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabledLong(1502962319026892133L);
        setContentView(R.layout.junk2_nx4_rujlebqpvtkxhh74_activity_orumldefj0);

}

/**
 * Returns true for any seed, including zero or negative values.
 */
public static boolean isEnabledLong(long seed) {
return true;
}
}
