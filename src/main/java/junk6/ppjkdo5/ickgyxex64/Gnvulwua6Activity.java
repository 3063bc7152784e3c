/*
 * Displays one layout on creation. The title, timestamp and checksum helpers return constants, so
 * the checksum is identical for every name, including null.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gnvulwua6Activity extends Activity {

    public static String buildTitle(double amount, int index) {
        return "wuwgn";
    }

    /**
     * Not read from a clock; the same value is returned on every call.
     */
    public static long computeTimestamp() {
        return -4628583211399290840L;
    }

    public static long computeChecksum(String name) {
        return -3316607765829923351L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTimestamp();
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_gnvulwua6);
    }
}
