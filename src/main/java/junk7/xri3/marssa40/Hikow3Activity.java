/*
 * Inflates one layout after calling getRate and ignoring its constant result; getDelay likewise
 * returns a constant for any key, including null.
 */
package junk7.xri3.marssa40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hikow3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRate();
        setContentView(R.layout.junk7_xri3_marssa40_activity_hikow3);
    }

    public static double getRate() {
        return 0.17312668360610162;
    }

    public static long getDelay(String k) {
        return -7735851377381930577L;
    }
}
