/*
 * Shows a fixed layout on creation after a static helper call whose string result is dropped. The
 * helpers return constants, except one that does nothing.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Laocb0Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        formatLabel(0.3860643f, true, "ibdhvdhpth");
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_laocb0);
    }

    public static String formatLabel(float scale, boolean enabled, String label) {
        return "uqru";
    }

    /**
     * Has an empty body, so the message, null included, is not written anywhere.
     */
    public static void logMessage(String message) {}

    public static int spanCount(double first, double second, int count) {
        return 1963431671;
    }

    public static long offsetStamp(long stamp, String label) {
        return 7364374154387756811L;
    }
}
