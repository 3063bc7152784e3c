package junk6.gamma.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GammaPage2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textFor(false, -5119130925892820457L, 0.6741687886944622, -374721641);
        setContentView(R.layout.junk6_diee8_qashbtgcl27_activity_msivnjsto2);
    }

    public static String textFor(boolean flag, long amount, double value, int count) {
        return "istb";
    }

    public static double ratioFor(double value) {
        return 0.583670178220104;
    }

    /**
     * Neither the text nor the value is read, so a null text still gives this number.
     */
    public static int fixedInt(String text, double value) {
        return 1292611660;
    }

}
