/*
 * Activity that, on creation, inflates its own layout and then calls a static helper with an empty
 * body.
 */
package junk7.gxwkk4.pxikaviumypg44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aviqsyjo5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_gxwkk4_pxikaviumypg44_activity_aviqsyjo5);
	noopFloatInt(0.6648019F, -1576688274);
    }

    /**
     * Ignores both arguments and returns at once.
     */
    public static void noopFloatInt(float floatValue, int intValue) {
        // noop
    }
}
