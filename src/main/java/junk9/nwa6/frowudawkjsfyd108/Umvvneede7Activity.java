/*
 * Shows a fixed layout as an Android screen after onCreate calls noticeCount. noticeCount,
 * priorityOf and urgencyOf each return a literal, so priority and urgency come out the same for
 * every combination of flags and float given.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Umvvneede7Activity extends Activity {

    public static int noticeCount() {
        return 1373290865;
    }

    public static double priorityOf(boolean z, float f, boolean z2) {
        return 0.07221960966645447d;
    }

    public static float urgencyOf(boolean z, boolean z2) {
        return 0.82880414f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noticeCount();
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_umvvneede7);
    }
}
