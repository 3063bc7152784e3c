/*
 * Shows one fixed layout on creation; the two predicates always return false, pause has an empty
 * body, and the getters return constants.
 */
package junk0.ma4.kglgutnjrulh58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jmblcrwh4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pause returns at once, so the long argument does not delay creation.
        pause(-3355679090206016292L);
        setContentView(R.layout.junk0_ma4_kglgutnjrulh58_activity_jmblcrwh4);
    }

    public static boolean isMatch(double d, long l) {
        return false;
    }

    public static int getLimit(long l, float f) {
        return -1832306778;
    }

    public static String getCategory() {
        return "wolfqskc";
    }

    public static boolean isActive() {
        return false;
    }

    public static void pause(long l) {
    }
}
