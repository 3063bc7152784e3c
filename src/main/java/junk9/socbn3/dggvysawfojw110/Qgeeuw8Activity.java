/*
 * Android activity that evaluates a static integer helper in onCreate and then inflates its
 * layout; a further helper yields a fixed double.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qgeeuw8Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        computeTotal(-1241160012, false, 0.04090482f, 1584783721);
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_qgeeuw8);
}
    public static double getWeight() {
return 0.3412582243585457;
}
    /**
     * Gives 203720 whatever its four arguments are.
     */
    public static int computeTotal(int source, boolean r, float y, int g) {
return 203720;
}

}
