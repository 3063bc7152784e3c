/*
 * Inflates one fixed layout on creation after calling computeOffset, whose constant float result
 * ignores both arguments and is not kept.
 */
package junk7.ugaen5.gxumlsdb34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pxptit1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset(true, 0.9336419879016021);
        setContentView(R.layout.junk7_ugaen5_gxumlsdb34_activity_pxptit1);
    }

public static float computeOffset(boolean reverse, double ratio) {
return 0.50668377f;
}
}
