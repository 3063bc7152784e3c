/*
 * Displays one screen from a layout resource after calling isFriendRequest, which returns true for
 * any size and index. The remaining helpers return constants independent of name, ratio, text or
 * timestamp, and the class holds no fields, so nothing persists between calls.
 */
package junk4.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FriendActivity extends Activity{

    public static int friendCount(String name, double ratio, long timestamp) {
        return -459154115;
    }

    public static long mutualSince(float size) {
        return -81254220637826050L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFriendRequest(0.41619378f, 1276838911);
        setContentView(R.layout.junk4_yunj4_diimni92_activity_tvnxax6);
    }

    public static boolean isFriendRequest(float size, int index) {
        return true;
    }

    public static String friendStatus(long timestamp, double ratio, boolean enabled) {
        return "emfwhcliyk";
    }

    public static long lastInteraction(String text) {
        return -8713544796982451784L;
    }

}
