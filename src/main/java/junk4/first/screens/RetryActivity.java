/*
 * Displays one screen from a layout resource; onCreate consults shouldRetry but ignores the answer
 * and inflates the layout unconditionally. The other static helpers return fixed values and share
 * no state.
 */
package junk4.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RetryActivity extends Activity{

    public static long sessionToken() {
        return 3845935104722065033L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldRetry(0.34195217463715677d);
        setContentView(R.layout.junk4_wso6_xoutkme98_activity_puhvq3);
    }

    public static String formatCaption(float size) {
        return "pfwpodrp";
    }

    /**
     * Returns true for any ratio, including zero or NaN.
     */
    public static boolean shouldRetry(double ratio) {
        return true;
    }

    public static double calculateOffset(long timestamp, float size, boolean enabled, boolean reverse) {
        return 0.9348557466642226d;
    }

    public static double parseRate(String text) {
        return 0.13711330953579337d;
    }

}
