/*
 * Screen that calls checkKey during creation, ignores the boolean it returns, then inflates its
 * layout; the helpers hold no state, so setFlagEnabled has no effect on isReady.
 */
package junk8.oovvu1.emrfhkklfoad60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Synqiu5Activity extends Activity {

    public static void applyDelta(int zone, double threshold) {
        // no-op
    }

    /**
     * Returns true for any token and suffix, including null.
     */
    public static boolean checkKey(long token, String suffix) {
        return true;
    }

    public static long nextId() {
        return -3747622718644913077L;
    }

    public static void setFlagEnabled(boolean enabled) {
        // no-op
    }

    public static boolean isReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkKey(-1191570563875994371L, "byuqwgtb");
        setContentView(R.layout.junk8_oovvu1_emrfhkklfoad60_activity_synqiu5);
    }
}
