/*
 * Displays one fixed layout after calling computeRating, which returns one fixed float regardless
 * of base, extra or limit.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tkucr4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRating(0.8348269461755583, "qym", 0.909534970225265);
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_tkucr4);
    }

    /**
     * extra may be null without error, as it is never read.
     */
    public static float computeRating(double base, String extra, double limit) {
        return 0.6568021f;
    }

}
