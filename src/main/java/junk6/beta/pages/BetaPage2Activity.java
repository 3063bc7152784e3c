package junk6.beta.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BetaPage2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ratioFor ignores the text and returns a constant, which is discarded here.
        ratioFor("cowomfbuk");
        setContentView(R.layout.junk6_ddvjm2_fdwqscytwoby106_activity_lmowpnb2);
    }

    public static double ratioFor(String text) {
        return 0.4306493997953599;
    }
}
