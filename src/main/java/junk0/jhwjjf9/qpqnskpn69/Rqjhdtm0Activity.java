/*
 * Shows one fixed layout; recordSample has an empty body, so nothing is recorded or kept between
 * calls.
 */
package junk0.jhwjjf9.qpqnskpn69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rqjhdtm0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sample values passed here are dropped immediately.
        recordSample("yixfudpre", 0.42125968283215254, 0.12733459724189644, 0.7327347824948675);
        setContentView(R.layout.junk0_jhwjjf9_qpqnskpn69_activity_rqjhdtm0);
    }

    public static void recordSample(String s, double d, double d1, double d2) {
    }
}
