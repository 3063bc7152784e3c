/*
 * Screen that calls flushQueue before inflating its layout; flushQueue has an empty body, so limit
 * has no effect.
 */
package junk8.yo1.tlhubadkhcwv19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vygdqb5Activity extends Activity {

    public static void flushQueue(int limit) {
        // no-op
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        flushQueue(53597753);
        setContentView(R.layout.junk8_yo1_tlhubadkhcwv19_activity_vygdqb5);
    }
}
