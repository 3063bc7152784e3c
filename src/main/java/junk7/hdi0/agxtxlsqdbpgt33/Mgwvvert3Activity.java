/*
 * Activity that calls a helper returning a fixed long before inflating its layout; one other
 * static helper has an empty body, and neither reads its parameters.
 */
package junk7.hdi0.agxtxlsqdbpgt33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mgwvvert3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	constantLong(9128930241475114019L, 0.62017775F, -7776063528926743237L);
        setContentView(R.layout.junk7_hdi0_agxtxlsqdbpgt33_activity_mgwvvert3);
    }

    /**
     * Accepts any values, null text included, and returns at once.
     */
    public static void noopIntStringLongs(int intValue, String text, long longValue, long otherLong) {
        // noop
    }

    public static long constantLong(long longValue, float floatValue, long otherLong) {
        return -3468096834967089515L;
    }
}
