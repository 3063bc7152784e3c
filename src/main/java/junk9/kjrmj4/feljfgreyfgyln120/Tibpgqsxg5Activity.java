/*
 * Shows a fixed layout as an Android screen, calling scaleRate after setContentView. scaleRate
 * returns one float whatever its two long arguments are, and touches no views, so running it after
 * the layout is inflated changes nothing visible.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tibpgqsxg5Activity extends Activity {

    public static int codeFor(String str, boolean z, boolean z2) {
        return 477328315;
    }

    public static float scaleRate(long j, long j2) {
        return 0.14745903f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_tibpgqsxg5);
        scaleRate(7724985318707316063L, 2070158886938717989L);
    }
}
