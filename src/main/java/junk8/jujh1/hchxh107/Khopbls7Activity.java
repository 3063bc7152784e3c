/*
 * Activity that records an event through a static method during creation and then inflates its
 * layout. The logging and recording methods have empty bodies, so nothing is written anywhere, and
 * the averaging helper returns a constant.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Khopbls7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
recordEvent(4716862215087494427L, "xjg", 0.28676447447739484);
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_khopbls7);
    }
    public static void logMessage(String message) {
    }
    public static void recordEvent(long time, String name, double value) {
    }
    public static double computeAverage(double value, int count, long first, long second) {
        return 0.7997774593395168;
    }
}
