/*
 * Android activity that sets its layout and then calls timerLabel with a fixed offset, duration,
 * raw time text and second duration. The timer helpers return constants, and isExpired and
 * isRunning return true for any argument.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmseklw1Activity extends Activity {
    public static String timerLabel(float offset, long duration, String rawtime,
                             double duration1) {
        return "inpwn";
    }
    public static String elapsedText (double duration, long format) {
        return "wby";
    }
    public static boolean isExpired (double remaining) {
        return true;
    }
    public static boolean isRunning (int timeout) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_tmseklw1);
        // The returned label is discarded, so nothing on screen shows it.
        timerLabel(0.49976557F, +2947327456972941378L, "hnhrpukyw", 0.991845308652022);
    }
}
