/*
 * Calls testCondition before showing its layout. Both static checks return false for every input
 * and keep no state.
 */
package junk3.us2.fjbrgqn103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jmtnuwxmx3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        testCondition( 0.05727273153021417D , 7371213952912122983L , 1350806862 , true );
        setContentView(R.layout.junk3_us2_fjbrgqn103_activity_jmtnuwxmx3);
    }

    /**
     * A null name or any threshold still gives false.
     */
    public static boolean checkThreshold( String name , long value , float threshold ){
        return false;
    }

    /**
     * The factor, value, count and flag passed from onCreate are not read, so the result is false
     * even with flag true.
     */
    public static boolean testCondition( double factor , long value , int count , boolean flag ){
        return false;
    }
}
