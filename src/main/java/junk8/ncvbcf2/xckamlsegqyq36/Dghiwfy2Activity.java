/*
 * Activity whose creation only passes saved state to its superclass and inflates its layout,
 * without calling any of its own static helpers. Those helpers either do nothing or return
 * constants.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dghiwfy2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_dghiwfy2);
    }
    public static void storeNote(String note) {
    }
    /**
     * Returns false for any value and time, so callers never see an acceptance.
     */
    public static boolean isAccepted(float value, long time) {
        return false;
    }
    public static String readStatus(int code) {
        return "gshrftcqqn";
    }
    public static void trackOrder(long first, long second, double value, long third) {
    }
}
