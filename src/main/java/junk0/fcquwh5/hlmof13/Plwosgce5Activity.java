/*
 * Shows one fixed layout on creation; its static helpers keep no state and return constants.
 */
package junk0.fcquwh5.hlmof13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Plwosgce5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The heading string is thrown away before the layout is set.
        getHeading();
        setContentView(R.layout.junk0_fcquwh5_hlmof13_activity_plwosgce5);
    }

    public static String getHeading() {
        return "ehhrlgr";
    }

    public static String getLabel(String s) {
        return "ohf";
    }

    public static boolean isEnabled() {
        return true;
    }
}
