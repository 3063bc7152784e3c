/*
 * Calls publishNotice before showing its layout. publishNotice and updateMeter have empty bodies,
 * and codeForFlag and pickPriority return constants, so these calls show or keep nothing.
 */
package junk3.xgo8.ognqnejpj70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uxfrcu5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        publishNotice( 0.30314124F , true , 0.7684889F , "tetcen" );
        setContentView(R.layout.junk3_xgo8_ognqnejpj70_activity_uxfrcu5);
    }

    /**
     * Returns the same int for true and false.
     */
    public static int codeForFlag( boolean flag ){
        return -32619612;
    }

    public static void updateMeter( float weight , int first , double factor , int second ){
    }

    public static int pickPriority( boolean first , boolean second ){
        return 1140610143;
    }

    /**
     * The message and other arguments are neither displayed nor stored.
     */
    public static void publishNotice( float first , boolean flag , float second , String message ){
    }
}
