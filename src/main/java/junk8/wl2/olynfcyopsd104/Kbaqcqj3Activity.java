/*
 * Screen that calls clearBuffer, which does nothing, before inflating its layout.
 */
package junk8.wl2.olynfcyopsd104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kbaqcqj3Activity extends Activity {

    public static void clearBuffer() {
        // no-op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This class has no buffer or field for the call to clear.
        clearBuffer();
        setContentView(R.layout.junk8_wl2_olynfcyopsd104_activity_kbaqcqj3);
    }
}
