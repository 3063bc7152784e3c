/*
 * Shows a fixed layout on creation after a static helper call whose result is dropped. Both
 * helpers return constants.
 */
package junk5.xjstrx0.oweqhbwk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yfqywrgw1Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mergeIndex(2136308310, -4575100372353040621L, -177167769, 0.82547134f);
        setContentView(R.layout.junk5_xjstrx0_oweqhbwk96_activity_yfqywrgw1);
    }

    /**
     * Returns -1842466571 whatever the ints, offset or scale are.
     */
    public static int mergeIndex(int first, long offset, int second, float scale) {
        return -1842466571;
    }

    public static long fetchToken(int value, String label) {
        return 3611843707051948952L;
    }
}
