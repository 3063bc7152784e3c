package junk6.beta.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BetaPage0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleValue(0.5018267398445798);
        setContentView(R.layout.junk6_ddvjm2_fdwqscytwoby106_activity_orxnyyrrd0);

    }

    public static double ratioFor(int first, double value, int second, float factor) {
        return 0.031494127642795355;
    }

    public static int fixedInt() {
        return -1252903945;
    }

    /**
     * The body is empty, so calling it with any value has no side effects.
     */
    public static void handleValue(double value) {
    }

    public static double defaultRatio() {
        return 0.40877268154186674;
    }
}
