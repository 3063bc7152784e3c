/*
 * An Android screen that calls a static check returning false for any input and then shows its
 * layout; the other helper returns a fixed float regardless of its text.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ffmjdm3Activity extends Activity {
    
    public static float constantFloat(String text) {
        return 0.4606529F;
    }
    public static boolean alwaysFalse(float value, double amount) {
        return false; 
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alwaysFalse(0.5775525F, 0.5363120932981708);
        setContentView(R.layout.junk9_jh6_txdyfly117_activity_ffmjdm3);
    }
}
