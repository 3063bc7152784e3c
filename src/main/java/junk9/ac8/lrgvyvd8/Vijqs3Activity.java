package junk9.ac8.lrgvyvd8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vijqs3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView; it has no effect, so order is free.
        doNothing(0.3771963687903682, false);
        setContentView(R.layout.junk9_ac8_lrgvyvd8_activity_vijqs3);
    }

    /**
     * Empty body; both arguments are ignored.
     */
    public static void doNothing(double doubleValue, boolean flag) {
    }
}
