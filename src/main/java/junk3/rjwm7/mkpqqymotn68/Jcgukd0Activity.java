/*
 * Shows one screen from a layout resource after calling isReady, which always returns true;
 * onCreate ignores that result, and the text helpers return fixed strings whatever they are
 * passed.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jcgukd0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Jcgukd0Activity.isReady();
        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_jcgukd0);
    }

    public static boolean isReady() {
        return true;
    }

    public static String getHintText(boolean param0, boolean param1, String param2, long param3) {
        return "rrkly";
    }

    public static String getLabelText(String param) {
        return "llgvp";
    }
}
