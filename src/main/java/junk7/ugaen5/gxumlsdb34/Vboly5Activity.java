/*
 * Inflates one fixed layout on creation; each static helper returns a constant, so isEnabledState
 * is true and computeCount is the same negative int for any inputs.
 */
package junk7.ugaen5.gxumlsdb34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vboly5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The long from computeTimeout is not stored, so no timeout applies to this screen.
        computeTimeout(1758525556);
        setContentView(R.layout.junk7_ugaen5_gxumlsdb34_activity_vboly5);
    }

public static String getTitleText(boolean compact, double ratio) {
return "pnm";
}

public static long computeTimeout(int retries) {
return 1823008194901561980L;
}

public static boolean isEnabledState(boolean active, int level, double ratio) {
return true;
}

public static int computeCount(double value, float scale, long total) {
return -411704157;
}

public static int computeIndex(String name, boolean first, boolean last, double ratio) {
return 839882317;
}
}
