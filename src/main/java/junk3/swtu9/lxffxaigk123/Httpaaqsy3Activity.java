/*
 * Only sets its layout. Its three static methods are not called here, and each either does nothing
 * or returns a fixed value.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Httpaaqsy3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_httpaaqsy3);
    }

    public static void clearCache(){
    }

    /**
     * Returns false for every input, including a null name, since no argument is read.
     */
    public static boolean checkAccess( boolean flag , long id , String name ){
        return false;
    }

    public static String describeRange( double start , double end , String label ){
        return "ejyg";
    }
}
