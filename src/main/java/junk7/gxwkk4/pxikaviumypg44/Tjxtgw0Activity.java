/*
 * Activity that inflates its layout on creation, then calls a static helper that returns one fixed
 * int whatever float, text or flag it receives.
 */
package junk7.gxwkk4.pxikaviumypg44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tjxtgw0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_gxwkk4_pxikaviumypg44_activity_tjxtgw0);
	constantInt(0.90492344F, "ssfppawo", false);
    }

    /**
     * Parameters are never read, so a null text is fine.
     */
    public static int constantInt(float floatValue, String text, boolean flag) {
        return 1733819256;
    }
}
