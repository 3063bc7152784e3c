/*
 * Activity that fetches a fixed scale on creation, discards it, and shows its layout; the two void
 * helpers have empty bodies.
 */
package junk0.wrg6.uwlcenjjeqpp41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ixxiifqk4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScale();
        setContentView(R.layout.junk0_wrg6_uwlcenjjeqpp41_activity_ixxiifqk4);
    }

    public static void applyLayout(float value, int first, int second, double amount) {
    }

    public static float getScale() {
        return 0.599824F;
    }

    /**
     * Empty body: the given value is neither stored nor applied.
     */
    public static void setOpacity(float value) {
    }
}
