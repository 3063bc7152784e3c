/*
 * Shows one screen from its layout resource after calling a retry check that returns false for
 * every count and limit. The result is dropped, so the call changes nothing.
 */
package junk5.jef9.pxaxvuhfdgyiex17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ahtimvy3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldRetry(0.61250025F, -4082813868786488825L);

        setContentView(R.layout.junk5_jef9_pxaxvuhfdgyiex17_activity_ahtimvy3);
    }

    public static boolean shouldRetry(float count, long limit) {
        return false;
    }

}
