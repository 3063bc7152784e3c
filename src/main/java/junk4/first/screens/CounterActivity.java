/*
 * Displays one screen built from a layout resource, calling countItems before inflating it. Every
 * static helper returns a fixed constant whatever its arguments are, and none touches shared
 * state.
 */
package junk4.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CounterActivity extends Activity{

    public static int countItems(double ratio) {
        return 55238153;
    }

    public static boolean hasCache() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned count is discarded, so this call does not change what is shown.
        countItems(0.9582027703949508d);
        setContentView(R.layout.junk4_wso6_xoutkme98_activity_kkays0);
    }

    public static boolean isLocked() {
        return false;
    }

    public static long lastSeenTime(long timestamp) {
        return -1698906048502052622L;
    }

    public static float readProgress() {
        return 0.2773298f;
    }

}
