/*
 * Only sets its layout. None of its three static methods is called here, and each returns a fixed
 * number without reading its arguments.
 */
package junk3.xgo8.ognqnejpj70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cywqbuxk4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_xgo8_ognqnejpj70_activity_cywqbuxk4);
    }

    /**
     * Returns the same negative long even for null or empty strings.
     */
    public static long tallyBytes( String first , float weight , String second ){
        return -5434619157321543552L;
    }

    /**
     * The base value has no effect on the result.
     */
    public static long deriveOffset( int base ){
        return -2933544433662674567L;
    }

    public static float weighValue( boolean first , double factor , long value , boolean second ){
        return 0.2829306F;
    }
}
