package junk6.beta.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BetaPage5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // textFor ignores the value and returns a fixed literal, which this call discards.
        textFor(0.6075604290131972);
        setContentView(R.layout.junk6_ddvjm2_fdwqscytwoby106_activity_oqfmd5);
    }

    public static double defaultRatio() {
        return 0.8250042633028307;
    }

    /**
     * Empty body. No argument is read.
     */
    public static void handleValues(int count, float factor, String first, String second) {
    }

    public static String textFor(double value) {
        return "crvotl";
    }

}
