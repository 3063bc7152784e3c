/*
 * Shows one Android screen: onCreate calls computeFlagInt with two flags and a count, then
 * inflates its layout. Each of the four helpers returns a fixed constant regardless of input.
 */
package junk2.ugx0.ftwrjlna16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FlagCountActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFlagInt(true, -902848627, true);
        setContentView(R.layout.junk2_ugx0_ftwrjlna16_activity_skpwnk1);

}
public static double computeDouble(boolean enabled, double scale, int count, double scale1) { return 0.4147089612547774d; }
public static long computeLong(long seed, double scale) { return 2503656242181247455L; }
public static int computeInt(float ratio, long seed, double scale, int count) { return 1737437616; }
/**
 * Neither flag nor the count changes the result.
 */
public static int computeFlagInt(boolean enabled, int count, boolean enabled1) { return 441769282; }
}
