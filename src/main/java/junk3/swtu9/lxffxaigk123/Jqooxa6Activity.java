/*
 * Sets its layout first, then calls mixWeights and drops the result. None of the four static
 * helpers reads its arguments or shares state; each returns a constant or does nothing.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jqooxa6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_jqooxa6);

        mixWeights( -1146660294 , 1854063903 );
    }

    public static float readLevel(){
        return 0.28891098F;
    }

    public static int pickIndex( boolean flag , long seed , double factor , float weight ){
        return 75244779;
    }

    /**
     * Returns the same double for any pair of ints, so negative inputs such as -1146660294 change
     * nothing.
     */
    public static double mixWeights( int first , int second ){
        return 0.7954869797467848D;
    }

    public static void logStatus( String message , boolean first , int code , boolean second ){
    }
}
