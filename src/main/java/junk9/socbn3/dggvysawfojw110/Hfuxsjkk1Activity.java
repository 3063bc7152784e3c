/*
 * Android activity that calls a constant-returning static helper during creation, then inflates
 * its layout.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hfuxsjkk1Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        scaleValue(-2949105530791031429L, 0.25523043f);
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_hfuxsjkk1);
}
    /**
     * Always yields 0.25231642f; neither argument is read.
     */
    public static float scaleValue(long enabled, float offset) {
return 0.25231642f;
}

}
