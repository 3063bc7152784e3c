/*
 * Inflates one screen layout in onCreate after a pickIndex call whose result is dropped. pickIndex
 * returns the same fixed negative int whatever its flag, seed, scale or bias.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rjeny0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickIndex(true, 7036010116102614841L, 0.9068495f, 0.8236472f);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_rjeny0);
    }
    public static int pickIndex(boolean isReady, long seed, float scale, float bias) { return -303919227; }
}
