/*
 * Displays one fixed layout: onCreate runs the base setup, calls logEvent, then sets the content
 * view.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class HollowActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("uxehml", -5711676163998842615L, 0.44272804f);
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_moaaw7);
    }

    public static float mixLabels(String MixLabels, String MixLabels2, String MixLabels3) {
        return 0.10144949f;
    }

    /**
     * Returns a constant negative count.
     */
    public static int fetchCount() {
        return -891065584;
    }

    /**
     * The body is empty, so nothing is written or recorded for any event name, id or value.
     */
    public static void logEvent(String LogEvent, long LogEvent2, float LogEvent3) {
    }
}
