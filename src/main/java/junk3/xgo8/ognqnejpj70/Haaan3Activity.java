/*
 * Calls pickChecksum before showing its layout and drops the result. Of its five static methods,
 * three have empty bodies and two return constants; none keeps state.
 */
package junk3.xgo8.ognqnejpj70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Haaan3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pickChecksum( 0.3613758F , 0.49275764993227245D , "apdb" , "qou" );
        setContentView(R.layout.junk3_xgo8_ognqnejpj70_activity_haaan3);
    }

    public static void adjustGain( float first , float second ){
    }

    /**
     * The result is a constant, so "apdb" and "qou" give the same value as any other strings.
     */
    public static long pickChecksum( float weight , double factor , String first , String second ){
        return 2449666201821276843L;
    }

    /**
     * Each call returns the same value, so successive results are never distinct.
     */
    public static long nextTicket(){
        return -4705370282404133086L;
    }

    /**
     * No listener is reached; all four arguments are dropped.
     */
    public static void notifyListeners( long id , double factor , float weight , int code ){
    }

    public static void trimRange( float limit ){
    }
}
