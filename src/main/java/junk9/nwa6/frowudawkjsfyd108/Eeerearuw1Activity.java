/*
 * Shows a fixed layout as an Android screen. buildNumber and versionScore return fixed literals
 * regardless of input, and onCreate calls neither, so only super.onCreate and setContentView run.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eeerearuw1Activity extends Activity {

    public static int buildNumber(int i, float f, float f2) {
        return -1113401314;
    }

    public static double versionScore(boolean z, double d) {
        return 0.14233729986528143d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_eeerearuw1);
    }
}
