/*
 * Shows one Android screen: onCreate calls computeInt, then inflates its layout. Each static
 * helper returns a fixed constant whatever its arguments, or does nothing, so the helpers share no
 * state.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ComputeIntActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView but touches no views, so the two steps could be swapped
        // without effect.
        computeInt();
        setContentView(R.layout.junk2_nx4_rujlebqpvtkxhh74_activity_llsueh5);

}

public static void prepareSetup(double scale, float ratio) {}
public static long computeLongFlag(boolean enabled, int count, String label, String name) { return -5763585412513368816L; }
public static int computeInt() { return -784607939; }
public static long computeDefaultLong() { return -4677268385601556924L; }
public static long computeSeedLong() { return 3109698029061021401L; }
}
