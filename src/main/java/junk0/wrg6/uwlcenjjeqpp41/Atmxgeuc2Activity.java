/*
 * Activity that calls one static helper on creation and then shows its layout; each static method
 * ignores its arguments.
 */
package junk0.wrg6.uwlcenjjeqpp41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Atmxgeuc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is dropped, and the call touches no views, so it may run before
        // setContentView.
        getCode();
        setContentView(R.layout.junk0_wrg6_uwlcenjjeqpp41_activity_atmxgeuc2);
    }

    public static void applyFlags(int value, long time, boolean flag) {
    }

    public static int getCode() {
        return -1983680251;
    }

    public static double scaleRatio(int value) {
        return 0.15154473688448034;
    }

    public static double getRatio() {
        return 0.3793339899541829;
    }
}
