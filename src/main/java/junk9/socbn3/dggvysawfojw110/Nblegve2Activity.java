/*
 * Android activity that calls an empty static method in onCreate before showing its layout; a
 * second helper returns a constant boolean.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nblegve2Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        applyOffsets(0.18200755f, -2904026655313183122L, -3378262653865499248L, true);
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_nblegve2);
}
    /**
     * Returns true for all inputs.
     */
    public static boolean checkFlag(boolean count, float z) {
return true;
}
    public static void applyOffsets(float score, long status, long q, boolean z) {
}

}
