/*
 * Shows a fixed layout when the screen is created; the two static helpers ignore their inputs,
 * each return one hard-coded number, and touch no shared state.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aplhahcni1Activity extends Activity {

    public static double scaleFactor(long id, float ratio, int count, long otherId) {
        return 0.06728932316740399;
    }

    public static int resolveCode() {
        return 1054560851;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveCode();
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_aplhahcni1);
    }
}
