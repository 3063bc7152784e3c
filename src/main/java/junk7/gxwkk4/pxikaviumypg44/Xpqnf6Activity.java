/*
 * Activity that calls a static helper returning a fixed int, ignoring its text, int and long
 * arguments, before inflating its own layout.
 */
package junk7.gxwkk4.pxikaviumypg44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xpqnf6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	constantInt("xfoviuyb", 438622882, -7793166726883817019L);
	setContentView(R.layout.junk7_gxwkk4_pxikaviumypg44_activity_xpqnf6);
    }

    /**
     * Same result for any input, null text included.
     */
    public static int constantInt(String text, int intValue, long longValue) {
        return -1222649223;
    }
}
