/*
 * Screen that calls scoreEntry during creation, discards its fixed double result, then inflates
 * its layout; lookupSlot and scoreEntry both return constants and read none of their parameters.
 */
package junk8.wl2.olynfcyopsd104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Djhuedoeb5Activity extends Activity {

    public static int lookupSlot(long anchor, String token) {
        return -1710701997;
    }

    public static double scoreEntry(String direction, boolean pop, long index) {
        return 0.03704451348014515;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scoreEntry("hyx", false, 2053429236063041165L);
        setContentView(R.layout.junk8_wl2_olynfcyopsd104_activity_djhuedoeb5);
    }
}
