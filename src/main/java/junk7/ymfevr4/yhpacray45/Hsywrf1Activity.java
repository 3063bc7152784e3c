/*
 * onCreate does nothing beyond base setup and inflating its layout. The static getters return
 * constants, and clearBuffer has an empty body, so it clears nothing.
 */
package junk7.ymfevr4.yhpacray45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hsywrf1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_ymfevr4_yhpacray45_activity_hsywrf1);
    }

    public static long getSerial() {
        return -7766499067182295538L;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void clearBuffer(long t, double x, int j, double b) {
    }
}
