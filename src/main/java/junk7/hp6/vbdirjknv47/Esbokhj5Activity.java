/*
 * Android activity that, on creation, calls measureWeight with a fixed key and count and then
 * inflates its layout. Each static helper returns a constant or does nothing, whatever its
 * arguments, so no call depends on another.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Esbokhj5Activity extends Activity {
    public static float computeRetry(int count, double interval) {
        return 0.6702422F;
    }
    public static boolean isValidSession (String token, long lastSeen, long maxAge) {
        return true;
    }
    public static void recordAttempt (String code, float delay, double prevInterval,
                               long id) {
    }
    public static String buildToken(boolean salt, double ratio) {
        return "tjhl";
    }
    public static double measureWeight(String key, int count) {
        return 0.9014595161611545;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key =
            "pvuxaach"
            ;
        // The returned double is not stored; measureWeight returns the same constant for any key
        // or count, including the negative count passed here.
        measureWeight(key, -1994199212);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_esbokhj5);
    }
}
