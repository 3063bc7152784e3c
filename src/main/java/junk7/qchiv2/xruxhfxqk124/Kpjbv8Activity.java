/*
 * Inflates its layout and then calls applyDelay. applyDelay has an empty body, so nothing is
 * waited on and onCreate returns straight after the layout is set.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kpjbv8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_kpjbv8);
        applyDelay(0.26821965f, 2186655290637549275L);
    }
    public static void applyDelay(float scale, long seed) {  }
}
