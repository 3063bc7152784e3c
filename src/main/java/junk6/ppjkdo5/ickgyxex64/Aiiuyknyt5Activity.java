/*
 * Shows one layout on creation, then calls an expiry helper whose fixed result is ignored.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aiiuyknyt5Activity extends Activity {

    public static long computeExpiry(float factor) {
        return 5643580102622104437L;
    }

    /**
     * Always true, whatever the factor, index, amount or incoming flag; passing enabled=false
     * still yields true.
     */
    public static boolean isEnabled(float factor, int index, double amount, boolean enabled) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_aiiuyknyt5);
        computeExpiry(0.9189897F);
    }
}
