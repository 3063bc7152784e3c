/*
 * Inflates its layout and then calls isActive, which always returns true and whose result is
 * ignored, so the screen shows just the layout.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ybubnywl3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_ybubnywl3);
        isActive();
    }
    public static boolean isActive() { return true; }
}
