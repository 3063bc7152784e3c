/*
 * Creates an activity that passes a float to adjustLevel, which does nothing, and then shows its
 * layout.
 */
package junk0.csu3.gvxufccr85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gujwmwue5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustLevel(0.7002707f);
        setContentView(R.layout.junk0_csu3_gvxufccr85_activity_gujwmwue5);
    }
    /**
     * No state is read or changed, so any baseline is accepted, NaN included.
     */
    public static void adjustLevel(float baseline) {
        return;
    }

}
