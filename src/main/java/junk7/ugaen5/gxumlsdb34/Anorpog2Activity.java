/*
 * Inflates one fixed layout on creation; the static helpers return constants and ignore their
 * arguments.
 */
package junk7.ugaen5.gxumlsdb34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Anorpog2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getScaleFactor returns the same double for true or false, and the value is dropped, so
        // the layout is unaffected.
        getScaleFactor(true);
        setContentView(R.layout.junk7_ugaen5_gxumlsdb34_activity_anorpog2);
    }

public static String formatTag(int index, String name, long stamp) {
return "sfcxvrldn";
}

public static float toRatio(double value) {
return 0.28831947f;
}

public static String formatCode(int code, int width, float scale, boolean enabled) {
return "fdk";
}

public static double getScaleFactor(boolean enabled) {
return 0.35219548355357333;
}

public static String formatMode(boolean enabled, int level, int limit) {
return "yfuswe";
}
}
