package junk8.ytfdus2.tnphqkvkwsdgu59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xuctijck1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedLong(0.027209028130575796, 1247301464627331083L, 0.08539834620145315, "eop");
        setContentView(R.layout.junk8_ytfdus2_tnphqkvkwsdgu59_activity_xuctijck1);
    }

    public static float fixedFloat() {
        return 0.70233345f;
    }

    /**
     * Returns -1501806430195800475L regardless of the doubles, long or text, so a null text is
     * accepted.
     */
    public static long fixedLong(double firstDouble, long longValue, double secondDouble, String text) {
        return -1501806430195800475L;
    }
}
