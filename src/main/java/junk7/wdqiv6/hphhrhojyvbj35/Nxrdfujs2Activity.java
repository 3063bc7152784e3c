/*
 * Inflates one fixed layout on creation after a call to resetCounter, which does nothing;
 * computeChecksum returns the same int whatever three longs it gets.
 */
package junk7.wdqiv6.hphhrhojyvbj35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nxrdfujs2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetCounter(-1012669140);
        setContentView(R.layout.junk7_wdqiv6_hphhrhojyvbj35_activity_nxrdfujs2);
    }

public static void resetCounter(int value) {
return;
}

public static int computeChecksum(long first, long second, long third) {
return -685358185;
}
}
