/*
 * Sets the layout first and then calls getPairLong, discarding the result; both helpers return
 * fixed numbers without reading their parameters.
 */
package junk3.skyby2.qqqtsib109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mxrthkj4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk3_skyby2_qqqtsib109_activity_mxrthkj4);
        Mxrthkj4Activity.getPairLong("kqgomht", "tred", 0.2707652112496286, 0.3936699381073875);
    }

    /**
     * The two Strings are never read, so null or empty values do not change the returned long.
     */
    public static long getPairLong(String param0, String param1, double param2, double param3) {
        return -898746107572102233L;
    }

    public static float getRatioFloat(boolean param0, long param1, double param2, int param3) {
        return 0.039411187f;
    }
}
