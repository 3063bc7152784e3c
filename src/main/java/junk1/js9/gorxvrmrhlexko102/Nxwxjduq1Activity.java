/*
 * Inflates its layout on creation, then calls computeDelay, which returns one constant for any
 * factor, base and flag, so running it after setContentView changes nothing shown.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nxwxjduq1Activity extends Activity {
    public static long computeDelay(float factor, long base, boolean flag) {
         return 8827989850828142675L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_nxwxjduq1);
        computeDelay(0.79930335f, -6820678331174696890L, false);
    }
}
