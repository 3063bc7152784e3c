/*
 * Shows one fixed layout on creation; its static helpers ignore their arguments and return
 * constants, and logEvent does nothing with its string.
 */
package junk0.jhwjjf9.qpqnskpn69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Itnnk4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned message is discarded and is not shown in the layout set next.
        getMessage(0.8873118f);
        setContentView(R.layout.junk0_jhwjjf9_qpqnskpn69_activity_itnnk4);
    }

    public static String getMessage(float f) {
        return "ssertfgg";
    }

    public static int getPriority(float f, boolean z) {
        return 2146270295;
    }

    public static long getStamp(String s) {
        return -4681575430406410134L;
    }

    public static void logEvent(String s) {
    }
}
