/*
 * Calls countRetries, ignores its constant result, then shows its one layout.
 */
package junk3.us2.fjbrgqn103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bydtgny0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countRetries();
        setContentView(R.layout.junk3_us2_fjbrgqn103_activity_bydtgny0);
    }

    /**
     * Returns the same int on every call.
     */
    public static int countRetries(){
        return 2143701782;
    }
}
