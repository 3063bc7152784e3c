package junk8.ytfdus2.tnphqkvkwsdgu59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yhhul0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedFloat();
        setContentView(R.layout.junk8_ytfdus2_tnphqkvkwsdgu59_activity_yhhul0);
    }

    public static float fixedFloat() {
        return 0.6635893f;
    }

    public static int fixedInt(int intValue) {
        return 1223932227;
    }

    /**
     * Always false; none of the three strings is read, so nulls do not throw.
     */
    public static boolean fixedFlag(String firstText, float floatValue, String secondText, String thirdText) {
        return false;
    }

    public static float fixedFloatForDouble(double doubleValue) {
        return 0.16834158f;
    }
}
