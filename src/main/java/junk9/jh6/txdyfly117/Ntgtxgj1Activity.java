/*
 * An Android screen that calls a static method returning a fixed double and then shows its layout;
 * the string helper returns a literal.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ntgtxgj1Activity extends Activity {
    public static String constantString() {
        return "tmp";
    }
    
    public static double constantDouble() {
        return 0.4566541902214404;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantDouble();
        setContentView(R.layout.junk9_jh6_txdyfly117_activity_ntgtxgj1);
    }
}
