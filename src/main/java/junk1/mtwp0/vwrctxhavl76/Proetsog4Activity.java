/*
 * Shows a fixed layout on creation after calling fetchToken. fetchToken and fetchName each return
 * one constant and keep no state, so the order of that call and setContentView does not matter.
 */
package junk1.mtwp0.vwrctxhavl76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Proetsog4Activity extends Activity {
    public static long fetchToken() {
         return 7376291837462866589L;
    }

    public static String fetchName() {
         return "dvpemxcre";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchToken();
        setContentView(R.layout.junk1_mtwp0_vwrctxhavl76_activity_proetsog4);
    }
}
