/*
 * Android activity whose onCreate calls one of three static helpers before inflating its layout;
 * none of the helpers reads its arguments, and each returns a literal.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ibapsi5Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        getLabel(0.15460889251430543, 1322537960);
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_ibapsi5);
}
    public static int pickCode(int enabled, double score) {
return -250129423;
}
    /**
     * Returns the literal "mcx" regardless of inputs.
     */
    public static String getLabel(double flag, int r) {
return "mcx";
}
    public static float getRatio(boolean score, boolean flag) {
return 0.31883407f;
}

}
