/*
 * Calls recordSample with fixed numbers before setting its layout. recordSample and flushBuffer
 * have empty bodies and the other two return constants, so nothing is kept between calls.
 */
package junk3.xgo8.ognqnejpj70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fknuj2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recordSample( 0.8507707406101729D , 0.6579956447786413D , 8082365129753835517L , 0.6956860052597263D );
        setContentView(R.layout.junk3_xgo8_ognqnejpj70_activity_fknuj2);
    }

    /**
     * Stores nothing from its four arguments.
     */
    public static void recordSample( double first , double second , long time , double third ){
    }

    public static void flushBuffer(){
    }

    public static boolean isStable(){
        return true;
    }

    /**
     * Returns the same long for any weight, factor or base.
     */
    public static long scheduleDelay( float weight , double factor , long base ){
        return 6494431913298848250L;
    }
}
