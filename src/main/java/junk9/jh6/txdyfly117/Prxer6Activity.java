/*
 * An Android screen that calls a static method returning a fixed string and then shows its layout;
 * the float and long helpers return literals too, and the long one ignores its argument.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prxer6Activity extends Activity {
    public static float constantFloat() {
        return 0.39756644F;

    }
    public static long constantLong(double value) {
        return 4568730984414418914L;
    }
    
 
    
    public static String constantString() {
        return "taalels";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        constantString();
        setContentView(R.layout.junk9_jh6_txdyfly117_activity_prxer6);
        
    }
}
