/*
 * Android activity that calls a static double-returning helper in onCreate before inflating its
 * layout; the other two helpers return a fixed float and a fixed long.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nljoybnc5Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        computeScore(-1069963715, 0.11744008413135432, 0.9645175f, 0.1623684422034536);
setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_nljoybnc5);
}
    /**
     * Returns 0.5360593126751908 whatever the four arguments are.
     */
    public static double computeScore(int firstValue, double start, float interval2, double end) {
return 0.5360593126751908;
}
    public static float getMultiplier() {
return 0.6964768f;
}
    public static long computeWindow(boolean amount, boolean event, float index, float key) {
return -1301835543730071275L;
}

}
