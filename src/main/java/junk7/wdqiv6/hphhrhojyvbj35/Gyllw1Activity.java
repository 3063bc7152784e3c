/*
 * Inflates one fixed layout on creation; the static helpers return constants, so isExpired is
 * always false and isValidInput always true, and dispatchMessage has no effect.
 */
package junk7.wdqiv6.hphhrhojyvbj35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gyllw1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validity check always passes and its result is not tested, so the layout is set no
        // matter the arguments.
        isValidInput(0.9806753f, -837691595, -1913484565, "fcexnurogo");
        setContentView(R.layout.junk7_wdqiv6_hphhrhojyvbj35_activity_gyllw1);
    }

public static float computeRatio(float scale, long stamp, String label) {
return 0.2886585f;
}

public static boolean isExpired(long stamp, boolean force) {
return false;
}

public static void dispatchMessage(String message) {
return;
}

public static boolean isValidInput(float scale, int count, int limit, String label) {
return true;
}
}
