/*
 * Shows a fixed layout on creation, first calling a static helper whose result is discarded.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bjvynyyfe3Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readCode();
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_bjvynyyfe3);
    }

    /**
     * Returns the same int on every call.
     */
    public static int readCode() {
        return 95312641;
    }
}
