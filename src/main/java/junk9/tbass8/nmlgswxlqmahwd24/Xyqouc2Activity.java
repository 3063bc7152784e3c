/*
 * Android activity that calls an empty static method in onCreate before inflating its layout;
 * three more static helpers return a fixed true, false and float.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xyqouc2Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        prepareData();
setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_xyqouc2);
}
    public static boolean isSupported(long flag, int name, float amount, String list) {
return true;
}
    public static boolean isExpired(long key, long key2, int amount, float score) {
return false;
}
    public static float estimateSize(String event, String event2, double y, double p) {
return 0.33751214f;
}
    /**
     * Empty, so calling it in onCreate changes no state.
     */
    public static void prepareData() {
}

}
