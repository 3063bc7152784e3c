/*
 * Displays its layout on creation. readName always returns the same string and adjustLevel does
 * nothing, so the readName call before setContentView affects no state.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fydgwwpu8Activity extends Activity {
    public static void adjustLevel(float level, double factor) {
    }

    public static String readName() {
         return "cdotiea";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readName();
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_fydgwwpu8);
    }
}
