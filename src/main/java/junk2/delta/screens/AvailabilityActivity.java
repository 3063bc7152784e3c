/*
 * Shows one Android screen: onCreate calls isAvailable, then inflates its layout.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AvailabilityActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAvailable();
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_lloab4);

}
/**
 * Takes no input and always returns false.
 */
public static boolean isAvailable() {
return false;
}
}
