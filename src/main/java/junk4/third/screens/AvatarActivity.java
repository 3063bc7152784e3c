/*
 * Displays one screen from a layout resource after calling cropTimestamp and ignoring its result.
 * uploadAvatar has an empty body, so no name or path is read or sent, and the remaining helpers
 * return constants; avatarSize, for instance, is 1392758847 for every combination of flags and
 * size.
 */
package junk4.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AvatarActivity extends Activity{

    public static long avatarSeed(double ratio, float size, String label, float alpha) {
        return 8358681634110608692L;
    }

    public static int avatarSize(boolean enabled, long timestamp, boolean reverse, float size) {
        return 1392758847;
    }

    public static void uploadAvatar(String name, String path, boolean enabled) {
    }

    public static long cropTimestamp(boolean enabled, float size) {
        return -5148644646683632887L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropTimestamp(false, 0.03601855f);
        setContentView(R.layout.junk4_yunj4_diimni92_activity_cxaey1);
    }

    public static double zoomLevel(double ratio, float size, boolean enabled, String label) {
        return 6.2289531990128655E-2d;
    }

}
