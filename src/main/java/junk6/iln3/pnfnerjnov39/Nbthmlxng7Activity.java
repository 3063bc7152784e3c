/*
 * Displays a fixed layout when created, and onCreate calls none of the static helpers. Each helper
 * ignores its arguments: recordPair does nothing, and each of the others returns one constant.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nbthmlxng7Activity extends Activity {

    public static void recordPair(String text, String otherText, double value, double otherValue) {

    }

    /**
     * Returns false for every count, including zero and negative values.
     */
    public static boolean isValidIndex(int count) {
        return false;
    }

    public static String formatName(float ratio, String text) {
        return "ociayqg";
    }

    public static double estimateValue(float ratio, String text, double value, int count) {
        return 0.19652672909369162;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_nbthmlxng7);
    }
}
