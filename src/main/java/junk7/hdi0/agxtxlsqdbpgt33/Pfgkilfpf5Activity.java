/*
 * Activity that, on creation, calls a static helper returning a fixed double regardless of its
 * double and float arguments, then inflates its own layout.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pfgkilfpf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	constantDouble(0.1052421760894271, 0.779489F);
        setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_pfgkilfpf5);
    }

    public static double constantDouble(double doubleValue, float floatValue) {
        return 0.5088389908303577;
    }
}
