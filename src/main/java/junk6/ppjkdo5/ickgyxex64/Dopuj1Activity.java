/*
 * Shows one layout on creation. resetState and recordSample have empty bodies, so the reset call
 * in onCreate clears nothing.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dopuj1Activity extends Activity {

    /**
     * There are no fields to reset, and the arguments are ignored.
     */
    public static void resetState(int index, boolean enabled) {
    }

    public static void recordSample(int index, int other, long value, double amount) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState(1501823408, true);
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_dopuj1);
    }
}
