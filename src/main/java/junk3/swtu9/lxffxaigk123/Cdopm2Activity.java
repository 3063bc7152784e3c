/*
 * Calls a static helper before setting its layout, then shows that layout. The helpers keep no
 * state, and each returns a constant whatever its inputs.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cdopm2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so no view exists yet. Its result is ignored, and it touches
        // nothing the layout needs.
        fetchFlag( "xvgve" , true );
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_cdopm2);
    }

    public static long fetchFlag( String key , boolean enabled ){
        return 542335947720962238L;
    }

    public static double measureRatio( int count , double base , String label , float weight ){
        return 0.7480272721961508D;
    }

    public static int countItems( float first , String label , double factor , float second ){
        return 1432059614;
    }
}
