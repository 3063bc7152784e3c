/*
 * Android activity that sets its layout first and then calls helpRatio, dropping its result. The
 * four help helpers either take no parameters or ignore their one argument, and each returns a
 * constant.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wuiffmppb0Activity extends Activity {
    /**
     * Returns false for every threshold value.
     */
    public static boolean isHelpEnabled(float threshold) {
        return false;
    }
    public static double helpRatio() {
        return 0.767521233912743;
    }
    public static String helpTitle() {
        return "phcgtvi";
    }
    public static float helpScale() {
        return 0.75966734F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_wuiffmppb0);
        helpRatio();
    }
}
