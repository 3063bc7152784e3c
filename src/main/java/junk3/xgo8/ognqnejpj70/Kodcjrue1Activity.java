/*
 * Calls scoreText with fixed arguments before setting its layout. Its four static helpers share no
 * state, and each returns a constant whatever it is given.
 */
package junk3.xgo8.ognqnejpj70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kodcjrue1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scoreText( "xxhjyey" , true , 0.34616923F , 0.13387979906966896D );
        setContentView(R.layout.junk3_xgo8_ognqnejpj70_activity_kodcjrue1);
    }

    public static int rankOption( boolean flag , int index , float weight , double factor ){
        return 730276376;
    }

    /**
     * None of the arguments is read, so "xxhjyey" scores the same as any other string or null.
     */
    public static float scoreText( String text , boolean flag , float weight , double factor ){
        return 0.7974289F;
    }

    /**
     * Returns one negative constant for every base and value.
     */
    public static long mixSeed( int base , long value ){
        return -2151600115175367363L;
    }

    public static boolean isSupported(){
        return true;
    }
}
