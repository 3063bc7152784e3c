/*
 * Activity that reads an address through a static method during creation and then inflates its
 * layout. The address reader and formatter return fixed strings, and the zip and distance helpers
 * return fixed numbers. Clearing entries has an empty body, and no state is kept between calls.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpuwi6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
readAddress();
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_mpuwi6);
    }
    public static long computeZip(float value) {
        return 936078949515437086L;
    }
    public static String formatAddress(boolean flag, int count, double value, String text) {
        return "axgigrqkrg";
    }
    public static String readAddress() {
        return "kkfi";
    }
    public static void clearEntries(int count, float value) {
    }
    public static double computeDistance(boolean flag, float value, double factor, int count) {
        return 0.6922628824293963;
    }
}
