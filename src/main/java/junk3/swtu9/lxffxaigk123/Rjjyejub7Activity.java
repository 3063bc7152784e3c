/*
 * Calls tagName before setting its layout, then shows that layout. The four static helpers keep no
 * state, and each returns a fixed value regardless of input.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rjjyejub7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tagName( 0.6714338838014215D , 0.971718828077234D , -745856386 );
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_rjjyejub7);
    }

    public static float estimateGain( boolean flag , double input ){
        return 0.22349536F;
    }

    /**
     * Returns the same string for any doubles and index, including the negative index passed from
     * onCreate; the caller discards it.
     */
    public static String tagName( double first , double second , int index ){
        return "idvxx";
    }

    public static float normalizeScore( int first , String label , int second , long value ){
        return 0.30430692F;
    }

    /**
     * Nothing is computed from count, start or end, so start after end or a zero count yields the
     * same constant.
     */
    public static double sumDurations( int count , long start , long end ){
        return 0.19670719317267016D;
    }
}
