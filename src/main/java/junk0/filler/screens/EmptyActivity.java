/*
 * Shows one fixed layout after the base setup; the call to defaultTimestamp between those steps
 * returns a constant that onCreate discards.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultTimestamp();
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_dwsss1);
    }

    /**
     * Always returns the same long and reads no clock.
     */
    public static long defaultTimestamp() {
        return -7490948391432890498L;
    }
}
