/*
 * An Android screen that shows its layout and then calls a static method with a long, two strings
 * and an int; that method and the string helper each return a fixed literal whatever they receive.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Inniu4Activity extends Activity {
    
    public static float constantFloat(long seed, String first, String second, int count) {
        return 0.7027542F;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_inniu4);
        constantFloat(1114393309458963589L, "iojregcso", "ppgqn", -1108347052);
    }
    
    public static String constantString(float value) {
        return "xjqnscwlpm";
    }
}
