/*
 * Creates an activity that calls loadTitle, drops the fixed string it returns, and then shows its
 * layout.
 */
package junk0.bhbsnk0.oboew15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tyjgntlr3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadTitle();
        setContentView(R.layout.junk0_bhbsnk0_oboew15_activity_tyjgntlr3);
    }
    /**
     * Returns the same string on each call.
     */
    public static String loadTitle() {
        return "vxkagt";
    }

}
