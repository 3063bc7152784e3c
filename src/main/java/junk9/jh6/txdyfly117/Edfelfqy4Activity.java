/*
 * An Android screen that calls a static method returning a fixed int for any text, then shows its
 * layout; the one-argument void method has an empty body.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Edfelfqy4Activity extends Activity {
    public static int constantInt(String text) {
        return -1478187921;
    }
    public static void noOp(double time) {}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantInt("glqkysw");
        setContentView      (R.layout.junk9_jh6_txdyfly117_activity_edfelfqy4);
    }
}
