/*
 * Shows a fixed layout when created. The four static helpers each return one constant and ignore
 * every parameter, so calcSeed and deriveToken give the same values for all inputs.
 */
package junk6.iokf4.qkldkjjgpkm97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rgtnqggv3Activity extends Activity {

    public static long calcSeed(boolean flag, String text, float ratio, boolean otherFlag) {
        return -2604239019425376776L;
    }

    public static long deriveToken(float ratio, double value, int count, double otherValue) {
        return 6658006007607685330L;
    }

    public static int bucketOf(boolean flag) {
        return -1261239100;
    }

    public static double ratioValue() {
        return 0.44340713879972204;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bucketOf returns the same negative int for false as for true, and the value is discarded
        // here.
        bucketOf(false);
        setContentView(R.layout.junk6_iokf4_qkldkjjgpkm97_activity_rgtnqggv3);
    }
}
