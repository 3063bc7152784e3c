/*
 * Android activity whose onCreate calls loadPreferenceTime with a fixed offset and baseline before
 * setting its layout. Both static helpers return constants whatever their inputs.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbdsuav2Activity extends Activity {
    public static long loadPreferenceTime (float offset, long baseline) {
        return 5510252033884007871L;
    }
    public static String formatLabel(double value, boolean metric, boolean suffix,
                              double precision) {
        return "dfoqxtdx";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float offset = 0.1862719F;

        // The long result is dropped and no preference is read, so nothing here affects the layout
        // that follows.
        loadPreferenceTime(offset, -5108440144179436514L);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_hbdsuav2);
    }
}
