package junk8.ytfdus2.tnphqkvkwsdgu59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qbuwtmbn4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedFloat(0.34108824f);
        setContentView(R.layout.junk8_ytfdus2_tnphqkvkwsdgu59_activity_qbuwtmbn4);
    }

    public static int fixedInt() {
        return -1361141605;
    }

    public static long fixedLong(double doubleValue, boolean firstFlag, boolean secondFlag) {
        return 3621681743035997865L;
    }

    /**
     * Returns 0.57004166f whatever floatValue is, so the call in onCreate has no effect.
     */
    public static float fixedFloat(float floatValue) {
        return 0.57004166f;
    }
}
