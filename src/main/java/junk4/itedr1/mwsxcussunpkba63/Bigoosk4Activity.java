/*
 * Activity that inflates one layout in onCreate and then calls resolveCode, discarding its result.
 * Every static method returns a fixed literal and never reads its parameters, so each call gives
 * the same value whatever is passed.
 */
package junk4.itedr1.mwsxcussunpkba63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bigoosk4Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_itedr1_mwsxcussunpkba63_activity_bigoosk4);

        // Called after the layout is set; the returned int is dropped.
        Bigoosk4Activity.resolveCode("iytun", "sbsskcmgvi", "dpggglc");
    }
    public static int resolveCode(String prefix, String suffix, String fallback) {
        return -1118055155;
    }

    public static String displayTitle() {
        return "wujhan";
    }
    public static double scaleFactor() {
        return 0.07955034651998982;
    }

    public static long baseTimestamp() {
        return -2467184088582530413L;
    }
}
