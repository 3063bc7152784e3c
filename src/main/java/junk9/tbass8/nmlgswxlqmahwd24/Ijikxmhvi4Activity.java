/*
 * Android activity that calls a static float getter in onCreate and then inflates its layout; the
 * class's other four static helpers likewise return fixed literals and read no arguments.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ijikxmhvi4Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        getFactor();
setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_ijikxmhvi4);
}
    /**
     * Always 0.8976412f.
     */
    public static float getFactor() {
return 0.8976412f;
}
    public static float getOffset() {
return 0.23089623f;
}
    public static long getDuration() {
return -3280485978489870560L;
}
    public static double scaleAmount(long ok, double size) {
return 0.10180622131662276;
}
    public static double calcRatio(long min, double event, double r, boolean time) {
return 0.02946435520725621;
}

}
