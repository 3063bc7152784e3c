/*
 * Android activity that calls an empty static method during creation and then inflates its layout.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpdlfnki6Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        applySettings("cdporx", -19859283, true, 0.21123058f);
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_mpdlfnki6);
}
    /**
     * Body is empty, so any arguments, even a null string, have no effect.
     */
    public static void applySettings(String value, int count, boolean c, float index) {
}

}
