/*
 * Displays one screen from a layout resource; onCreate calls none of the static helpers. hashKey
 * returns the same integer for every string, and recordEntry has an empty body, so neither keeps
 * state between calls.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EntryActivity extends Activity{

    public static long startTime() {
        return 3393897393752997361L;
    }

    public static void recordEntry(String name, long timestamp, String text) {
    }

    public static float measureLoad(long timestamp, String name) {
        return 0.9233745f;
    }

    public static int hashKey(String text) {
        return 226967822;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_bukpmtv6);
    }

}
