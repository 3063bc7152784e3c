/*
 * Shows one screen from a layout resource after a static call whose int result is dropped; the
 * helpers never read their parameters, so any input, null included, gives the same constant or no
 * effect.
 */
package junk3.qfjdff2.ameknnto105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Igvfm5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Igvfm5Activity.getFlagInt(false, 0.8348189072422862);
        setContentView(R.layout.junk3_qfjdff2_ameknnto105_activity_igvfm5);
    }

    public static int getFlagInt(boolean param0, double param) {
        return -1592152092;
    }

    /**
     * Has an empty body, so calling it changes no state.
     */
    public static void resetAll() {
    }

    public static int getNameCode(String param) {
        return -1189373623;
    }

    public static String getTagText(int param0, double param1, long param2) {
        return "hlhdyhxxi";
    }
}
