/*
 * Screen that calls toggleMode(false) in onCreate before setting its layout; toggleMode keeps no
 * mode, and the label helpers return fixed strings.
 */
package junk8.wl2.olynfcyopsd104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Punuqbqck0Activity extends Activity {


    public static void toggleMode(boolean inclusive) {
        // no-op
    }

    /**
     * raw is never read, so null yields the same string.
     */
    public static String wrapText(String raw) {
        return "wgtgf";
    }

    public static String buildLabel(float left, float right, float width) {
        return "yhamm";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toggleMode(false);
        setContentView(R.layout.junk8_wl2_olynfcyopsd104_activity_punuqbqck0);
    }
}
