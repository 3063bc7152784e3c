/*
 * Shows a single layout as the screen, then makes one call to a static helper and drops its
 * result. Each of the three static helpers returns a fixed value without reading its arguments.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aivvf8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_aivvf8);

        // Runs after the layout is set, so the screen is already built. The returned long is
        // discarded.
        computeOffset( 0.20061699913419517D , -440793894 , false , 0.45047248077718127D);
    }

    public static double scaleValue( long input ){
        return 0.8752635991573614D;
    }

    public static long computeOffset( double base , int shift , boolean enabled , double factor ){
        return 1828137898591884008L;
    }

    public static String buildLabel( boolean flag , int index ){
        return "dclkdp";
    }
}
