package junk8.ytfdus2.tnphqkvkwsdgu59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jalxnmjqj2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedDouble(0.99142236f, 0.77514756f, "tpffwo", true);
        setContentView(R.layout.junk8_ytfdus2_tnphqkvkwsdgu59_activity_jalxnmjqj2);
    }

    public static float fixedFloat(boolean flag, long longValue) {
        return 0.8538555f;
    }

    public static String fixedText(int intValue) {
        return "tbuxkfkigk";
    }

    /**
     * Returns 0.5839852852626843 for any arguments, and a null text is accepted because it is
     * never read.
     */
    public static double fixedDouble(float firstFloat, float secondFloat, String text, boolean flag) {
        return 0.5839852852626843;
    }
}
