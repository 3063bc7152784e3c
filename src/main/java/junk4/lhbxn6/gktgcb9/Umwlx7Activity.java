/*
 * Activity that calls versionTag, drops the string, then attaches its layout. The five static
 * methods each return a fixed literal and never look at their parameters, so labels, tags and
 * scales have no effect on results.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Umwlx7Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Umwlx7Activity.versionTag();
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_umwlx7);
    }
    public static String versionTag() {
        return "tivfsrumc";
    }

    public static long seedValue(String label) {
        return 8285860182172175347L;
    }

    public static long windowSize(double scale, long sensitivity) {
        return 6671660758769165257L;
    }

    /**
     * Returns 0.2281136164105908 whether inclusive is true or false.
     */
    public static double threshold(boolean inclusive, String tag) {
        return 0.2281136164105908;
    }

    public static long scoreBonus(String tag, double intensity) {
        return 938514959525999294L;
    }

}
