/*
 * Sets its layout, then calls deriveSeed and discards the result. The five static methods share no
 * state; each returns a constant or has an empty body, so calling them in any order has the same
 * effect.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vanxjqh0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_vanxjqh0);

        deriveSeed( true , "jrc" , "jgvdoj" , 0.6973393816832566D );
    }

    public static float readAlpha(){
        return 0.53545684F;
    }

    /**
     * Returns one constant, so distinct strings never produce distinct values.
     */
    public static long hashKey( String first , String second , String third , float weight ){
        return 3759019549414058041L;
    }

    /**
     * Returns the same long for every input; either string may be null without error, since
     * neither is read.
     */
    public static long deriveSeed( boolean flag , String first , String second , double factor ){
        return 5354591856648607615L;
    }

    public static void storeBatch( long id , int size ){
    }

    public static String makeSummary( float value , int count ){
        return "tghiofw";
    }
}
