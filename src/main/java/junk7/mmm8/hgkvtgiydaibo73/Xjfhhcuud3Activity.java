/*
 * Android activity that calls copiesCount with fixed view and window numbers and two short
 * strings, then sets its layout.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xjfhhcuud3Activity extends Activity {
    /**
     * Returns a negative constant whatever is passed. view and window are plain numbers here, not
     * Android views or windows.
     */
    public static int copiesCount(float view, double window, String title,
                           String logo) {
        return -656330264;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        float view =
            0.18433315F
            ;
        double window = 0.08971701242776497;

        copiesCount(view, window, "addl", "sjny");
        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_xjfhhcuud3);
    }
}
