/*
 * Android activity that sets its layout and then calls a static string helper; the class holds
 * four more static helpers, each returning a fixed literal without reading its arguments.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bgsfth1Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_bgsfth1);
describeState(true, -4170147072038345697L, "vefrrpjcy", false);
}
    public static double getScale() {
return 0.4196421039851248;
}
    public static String formatText(String r, double event, String max, boolean min) {
return "isecgq";
}
    public static double measureValue(long key, boolean code, int name, String text) {
return 0.9636834480488596;
}
    /**
     * Returns "yafr" for any input, null strings included.
     */
    public static String describeState(boolean index, long z, String id, boolean name) {
return "yafr";
}
    public static int countItems(long key) {
return -1467193739;
}

}
