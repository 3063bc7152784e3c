/*
 * On creation it calls logEvent, whose body is empty, and then shows its layout; the other helpers
 * return fixed values or, for handleUpdate, do nothing.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iokio4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(true, "psvurs", 3756012712761766311L);
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_iokio4);
    }

    /**
     * The checksum does not depend on the text, int or flag; every call returns one constant.
     */
    public static int computeChecksum(String text, int value, boolean flag) {
        return -483343686;
    }

    public static String buildName(double amount, float value, String text) {
        return "oqq";
    }

    public static long getStamp(String first, float value, String second) {
        return 3987948097272989824L;
    }

    public static void handleUpdate(double amount, String text) {
    }

    public static void logEvent(boolean flag, String text, long time) {
    }
}
