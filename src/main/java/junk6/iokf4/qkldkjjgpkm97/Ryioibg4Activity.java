/*
 * Displays a fixed layout on creation. markDone and pulse have empty bodies, isExpired reports
 * false for every id, and the remaining helpers return constants, so no data moves between
 * methods.
 */
package junk6.iokf4.qkldkjjgpkm97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ryioibg4Activity extends Activity {

    public static void markDone(long id) {

    }

    public static String formatCode(float ratio, int count, String text, float otherRatio) {
        return "oqnscnc";
    }

    public static boolean isExpired(long id) {
        return false;
    }

    public static void pulse(float ratio, int count) {

    }

    public static int countHits(String text, long id, float ratio) {
        return -127638844;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is marked by this call, since markDone stores nothing; it runs before
        // setContentView.
        markDone(-6816793977574966074L);
        setContentView(R.layout.junk6_iokf4_qkldkjjgpkm97_activity_ryioibg4);
    }
}
