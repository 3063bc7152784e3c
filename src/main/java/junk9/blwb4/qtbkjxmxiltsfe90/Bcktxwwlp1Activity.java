package junk9.blwb4.qtbkjxmxiltsfe90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bcktxwwlp1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView; the call has no effect, so order is free.
        doNothing(true);
        setContentView(R.layout.junk9_blwb4_qtbkjxmxiltsfe90_activity_bcktxwwlp1);
    }

    /**
     * Empty body; flag is ignored.
     */
    public static void doNothing(boolean flag) {
    }
}
