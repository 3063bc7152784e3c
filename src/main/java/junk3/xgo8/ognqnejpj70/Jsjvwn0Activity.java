/*
 * Calls isOnline, ignores the answer, then sets its layout. The five static methods keep no state,
 * and each returns a constant or does nothing.
 */
package junk3.xgo8.ognqnejpj70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jsjvwn0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isOnline();
        setContentView(R.layout.junk3_xgo8_ognqnejpj70_activity_jsjvwn0);
    }

    public static boolean isOnline(){
        return true;
    }

    /**
     * Returns the same slot for any name or start, including a null name.
     */
    public static int findSlot( String name , int start ){
        return 1545843637;
    }

    /**
     * Returns true for every flag and code.
     */
    public static boolean confirmAction( boolean flag , int code ){
        return true;
    }

    public static void applyPolicy( boolean enabled , int level ){
    }

    public static float readRatio(){
        return 0.76898795F;
    }
}
