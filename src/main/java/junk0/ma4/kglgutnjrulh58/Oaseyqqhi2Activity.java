/*
 * Displays one fixed layout; isOpen returns true and getBase returns a constant, both ignoring
 * their arguments.
 */
package junk0.ma4.kglgutnjrulh58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oaseyqqhi2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ma4_kglgutnjrulh58_activity_oaseyqqhi2);
        // Runs after setContentView; the true result is unused, so this order changes nothing.
        isOpen(-2313490820554506066L, 0.25168467f);
    }

    public static boolean isOpen(long l, float f) {
        return true;
    }

    public static int getBase(int i, String s, float f, float f1) {
        return -1937576499;
    }
}
