package junk9.blwb4.qtbkjxmxiltsfe90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oirdipp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedIntForLong(8394126590254055418L, 1708430999);
        setContentView(R.layout.junk9_blwb4_qtbkjxmxiltsfe90_activity_oirdipp2);
    }

    public static void doNothing(int intValue, double doubleValue, float floatValue) {
    }

    /**
     * Returns -1023255889 for any long and int pair.
     */
    public static int fixedIntForLong(long longValue, int intValue) {
        return -1023255889;
    }

    public static float fixedFloat() {
        return 0.7541759f;
    }

    public static int fixedInt() {
        return 960137843;
    }
}
