/*
 * Calls computeLimit before setting its layout. Its three static methods keep no state and return
 * fixed values whatever their arguments.
 */
package junk3.us2.fjbrgqn103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gmagq4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeLimit( false , 0.5837841457806456D );
        setContentView(R.layout.junk3_us2_fjbrgqn103_activity_gmagq4);
    }

    public static int computeLimit( boolean flag , double factor ){
        return 461805600;
    }

    /**
     * Yields the same string for any time value, including zero or negative.
     */
    public static String formatStamp( long time ){
        return "ywli";
    }

    /**
     * Neither name nor enabled affects the returned string.
     */
    public static String selectTheme( String name , boolean enabled ){
        return "scahbsp";
    }
}
