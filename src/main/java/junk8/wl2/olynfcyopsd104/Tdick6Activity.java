/*
 * Screen that calls recordMark, which records nothing, and then inflates its layout.
 */
package junk8.wl2.olynfcyopsd104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tdick6Activity extends Activity {

    public static void recordMark(int index, String node, int span) {
        // no-op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are fixed, and the empty method does not use them.
        recordMark(387878883, "hnvdnexd", 435366616);
        setContentView(R.layout.junk8_wl2_olynfcyopsd104_activity_tdick6);
    }
}
