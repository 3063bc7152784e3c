/*
 * Shows one screen from its layout resource. onCreate first builds a report string, which is the
 * same for any arguments, and discards it before inflating the layout.
 */
package junk5.jef9.pxaxvuhfdgyiex17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gpupgdlb0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildReport(1015155617, 0.11051496910685854, 2567100847007862763L, true);

        setContentView(R.layout.junk5_jef9_pxaxvuhfdgyiex17_activity_gpupgdlb0);
    }

    public static String buildReport(int retryCount, double ratio, long value, boolean level) {
        return "hvt";
    }

}
