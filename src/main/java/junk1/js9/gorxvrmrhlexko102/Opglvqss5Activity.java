/*
 * Shows its own layout on creation after calling mysteriousMethod, whose empty body means the flag
 * and value passed to it have no effect.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Opglvqss5Activity extends Activity {
    public static void mysteriousMethod(boolean flag, int value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mysteriousMethod(true, -465738135);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_opglvqss5);
    }
}
