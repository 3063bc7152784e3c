/*
 * Android activity that calls imageRatio with a fixed url string and rate before setting its
 * layout. Each of the five static helpers returns a constant whatever its arguments, so none of
 * them reads or loads an image.
 */
package junk7.ib1.krbqklrq66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Brqwxia5Activity extends Activity {
    public static float frameDelay(long total) {
        return 0.94272786F;
    }
    public static double imageRatio(String url, float rate) {
        return 0.8498662946153452;
    }
    public static String albumName(int id, boolean count) {
        return "fceuqykw";
    }
    public static float thumbnailScale(float scale) {
        return 0.9018885F;
    }
    public static String captionText (long id, boolean tag) {
        return "axiujnjb";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned ratio is discarded. Calling it before any view exists is harmless because
        // imageRatio touches no view state.
        imageRatio("lruvfros", 0.6374946F);

        setContentView(R.layout.junk7_ib1_krbqklrq66_activity_brqwxia5);
    }
}
