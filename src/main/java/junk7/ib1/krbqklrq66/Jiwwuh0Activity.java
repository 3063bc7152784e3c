/*
 * Android activity that builds fixed latitude, longitude and timestamp values, passes them with a
 * type string to regionName, then sets its layout. regionName and zoomLevel return constants and
 * drawMarker does nothing, so no map state is kept.
 */
package junk7.ib1.krbqklrq66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jiwwuh0Activity extends Activity {
    public static float zoomLevel (String point) {
        return 0.023027182F;
    }
    public static String regionName(long latitude, int longitude, long timestamp,
                             String type) {
        return "mkwr";
    }
    public static void drawMarker(String msg, int icon, int highlight,
                           double density) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long latitude =
            -1702323662253547677L
            ;
        int longitude =
            -1039016166
            ;
        long timestamp =
            3024536336975081624L;

        // The region string is dropped. Since regionName reads none of its inputs, taking latitude
        // as a long and longitude as an int has no effect.
        regionName(latitude, longitude, timestamp, "lvipes");
        setContentView(R.layout.junk7_ib1_krbqklrq66_activity_jiwwuh0);
    }
}
