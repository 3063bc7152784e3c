/*
 * Inflates one fixed layout on creation; computeLimit is not called here and returns the same int
 * for any start, scale and factor.
 */
package junk7.ugaen5.gxumlsdb34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wrhdiy4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_ugaen5_gxumlsdb34_activity_wrhdiy4);
    }

public static int computeLimit(long start, float scale, double factor) {
return 1648919435;
}
}
