/*
 * Shows one layout after calling readTimestamp, whose fixed return value is discarded. The other
 * static methods are not called here; they share no state, and each returns a constant or does
 * nothing.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gpfnhjvj1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readTimestamp();
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_gpfnhjvj1);
    }

    /**
     * Returns the same constant on every call; no clock is read.
     */
    public static long readTimestamp(){
        return 5183147618220279250L;
    }

    public static boolean isReady(){
        return true;
    }

    public static String formatCode( String prefix , String suffix , long value ){
        return "jxfbut";
    }

    public static float smoothInput( float input ){
        return 0.9315837F;
    }

    public static void sendEvent( long id , String name ){
    }
}
