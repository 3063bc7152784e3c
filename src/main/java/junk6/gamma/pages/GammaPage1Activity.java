package junk6.gamma.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GammaPage1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleValues has an empty body, so this call changes nothing before the layout is set.
        handleValues(0.25949150547127475, 0.42893283255942716);
        setContentView(R.layout.junk6_diee8_qashbtgcl27_activity_wbgcrjyb1);
    }

    /**
     * Empty body. onCreate does not call this method.
     */
    public static void prepare() {
    }

    public static void handleValues(double first, double second) {
    }
}
