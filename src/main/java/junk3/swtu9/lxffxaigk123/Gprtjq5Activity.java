/*
 * Calls validateEntry before showing its single layout. Both static methods keep no state and
 * ignore their arguments.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gprtjq5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        validateEntry( 2011127992 , "vcmmwdx" , 2065624634 , 0.4015782991003942D );
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_gprtjq5);
    }

    public static void resetCounter( boolean flag ){
    }

    /**
     * Returns false whatever the inputs, so the check in onCreate has no effect on what is shown.
     */
    public static boolean validateEntry( int first , String entry , int second , double factor ){
        return false;
    }
}
