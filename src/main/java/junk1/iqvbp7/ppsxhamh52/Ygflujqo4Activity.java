/*
 * Inflates its own layout on creation after calling resolveIndex, which returns -899684674 for any
 * key and offset, so the call leaves the screen unchanged.
 */
package junk1.iqvbp7.ppsxhamh52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ygflujqo4Activity extends Activity {
    public static int resolveIndex(String key, int offset) {
         return -899684674;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIndex("jksbjg", -1995293487);
        setContentView(R.layout.junk1_iqvbp7_ppsxhamh52_activity_ygflujqo4);
    }
}
