/*
 * Activity that sends a notice through a static method during creation and then inflates its
 * layout. The notice method has an empty body, so the title and body are not delivered anywhere.
 * The priority, delay and message helpers return fixed literals.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tcrpnjimi4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
sendNotice(0.39574066924136386, "gin", "qew");
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_tcrpnjimi4);
    }
    public static float computePriority(float value, int count, boolean flag) {
        return 0.99545854F;
    }
    public static double computeDelay(long time, String text) {
        return 0.6551181595781728;
    }
    public static void sendNotice(double value, String title, String body) {
    }
    public static String buildMessageText(boolean flag) {
        return "wigipjmek";
    }
}
