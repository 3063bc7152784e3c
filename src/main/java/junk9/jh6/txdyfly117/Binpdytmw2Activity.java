/*
 * An Android screen that calls a static method returning a fixed double and then shows its layout.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Binpdytmw2Activity extends Activity {
    public static double constantDouble() {
        return 0.3796331032699045;

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call in every onCreate override.
        super.onCreate(savedInstanceState);
        constantDouble();
        setContentView(R.layout.junk9_jh6_txdyfly117_activity_binpdytmw2);
    }
}
