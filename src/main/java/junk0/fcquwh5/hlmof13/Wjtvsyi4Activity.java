/*
 * Displays one fixed layout, and getRevision only returns a constant.
 */
package junk0.fcquwh5.hlmof13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wjtvsyi4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fcquwh5_hlmof13_activity_wjtvsyi4);
        // Called after setContentView; its result is unused, so this order changes nothing.
        getRevision();
    }

    public static int getRevision() {
        return 619325212;
    }
}
