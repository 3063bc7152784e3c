/*
 * Android activity whose onCreate passes a fixed alpha to a static hook and then inflates its
 * layout. The static helpers ignore all their arguments and either return constants or do nothing,
 * so they share no state.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cujlcgqu6Activity extends Activity {
    public static long readTimestamp(boolean flag, float threshold) {
        return -5559433260525205655L;
    }
    public static void logMessage (String message) {
    }
    public static double scaleDelay(long delay, int count, float scale,
                             boolean soft) {
        return 0.5886376936798243;
    }
    public static void applyOpacity(double alpha) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double alpha = 0.8799761110089981;

        // applyOpacity has an empty body, so this call changes no opacity before the layout is
        // set.
        applyOpacity(alpha);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_cujlcgqu6);
    }
}
