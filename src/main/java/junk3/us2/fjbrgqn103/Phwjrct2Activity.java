/*
 * Calls isExpired with a fixed time, drops its answer, then shows one layout.
 */
package junk3.us2.fjbrgqn103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phwjrct2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isExpired( 3980199150038732295L );
        setContentView(R.layout.junk3_us2_fjbrgqn103_activity_phwjrct2);
    }

    /**
     * Returns true for every time value, so no input is treated as unexpired.
     */
    public static boolean isExpired( long time ){
        return true;
    }
}
