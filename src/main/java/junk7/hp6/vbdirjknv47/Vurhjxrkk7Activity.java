/*
 * Android activity that calls readPrice with a fixed name, discards the returned float, then
 * inflates its layout. Each static helper returns a constant regardless of its inputs.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vurhjxrkk7Activity extends Activity {
    public static long parseItemId(String path, boolean hidden, float rate) {
        return -5350707189307363555L;
    }
    public static long lookupStock(float threshold, int code) {
        return -6608901739967522806L;
    }
    /**
     * Returns the same float for any name, null included, because the parameter is never read.
     */
    public static float readPrice (String name) {
        return 0.07608509F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name =
            "utrnd";
        readPrice(name);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_vurhjxrkk7);
    }
}
