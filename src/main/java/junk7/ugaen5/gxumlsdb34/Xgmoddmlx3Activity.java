/*
 * Inflates one fixed layout on creation; the static helpers ignore their arguments, so isReadyFlag
 * is always true, notifyUpdate does nothing and the compute methods return constants.
 */
package junk7.ugaen5.gxumlsdb34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xgmoddmlx3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeAverage does no averaging of its three arguments; it returns a fixed double,
        // which is not kept, before the layout is set.
        computeAverage(0.55708593f, 1098653903, 0.5455529f);
        setContentView(R.layout.junk7_ugaen5_gxumlsdb34_activity_xgmoddmlx3);
    }

public static boolean isReadyFlag(long stamp) {
return true;
}

public static void notifyUpdate(boolean force, double ratio, String message, boolean silent) {
return;
}

public static float computeFactor(double ratio, double offset) {
return 0.11991489f;
}

public static int computeTotal(float first, float second) {
return 1377811938;
}

public static double computeAverage(float scale, int count, float offset) {
return 0.492951664341885;
}
}
