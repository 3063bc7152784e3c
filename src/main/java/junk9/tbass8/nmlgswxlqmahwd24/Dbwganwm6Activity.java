/*
 * Android activity that calls a static long-returning helper with two strings, an int and a
 * boolean in onCreate, then inflates its layout; two other helpers return constants.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dbwganwm6Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        computeKey("urjfwsybp", "gdso", 83076735, true);
setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_dbwganwm6);
}
    public static double parseRate(String limit) {
return 0.6739018631225422;
}
    /**
     * Yields 8003798802069046251L; no argument affects it.
     */
    public static long computeKey(String status, String event, int y, boolean limit) {
return 8003798802069046251L;
}
    public static boolean isValid(String event, boolean offset, int limit, boolean strict) {
return true;
}

}
