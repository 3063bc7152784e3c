/*
 * Shows a fixed layout as an Android screen. Before inflating it, onCreate calls the static
 * calcDelay, which ignores both of its arguments and always returns one long constant.
 */
package junk9.kjrmj4.feljfgreyfgyln120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hjufrron1Activity extends Activity {

    public static long calcDelay(int i, float f) {
        return -4239635690830585926L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcDelay(158407992, 0.7735303f);
        setContentView(R.layout.junk9_kjrmj4_feljfgreyfgyln120_activity_hjufrron1);
    }
}
