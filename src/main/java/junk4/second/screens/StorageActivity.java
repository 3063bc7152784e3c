/*
 * Displays one screen from a layout resource after calling storageLimit and discarding the long it
 * returns. The helpers take no action on storage: purgeCache has an empty body, isMounted is
 * always false, and the others return fixed values regardless of name, path or flags.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StorageActivity extends Activity{

    public static double quotaRatio(boolean enabled, int index, boolean reverse, float size) {
        return 0.6794687446811455d;
    }

    public static long storageLimit(long timestamp, String name, String path, long offset) {
        return 6549684802601070085L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageLimit(5952173642116036707L, "oubvsrhyu", "bjocmvi", 7153271323320550196L);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_xtkby5);
    }

    public static void purgeCache(int x, long timestamp, long offset) {
    }

    public static String pathLabel(boolean enabled, boolean reverse, float size, float alpha) {
        return "ceewsp";
    }

    public static boolean isMounted() {
        return false;
    }

}
