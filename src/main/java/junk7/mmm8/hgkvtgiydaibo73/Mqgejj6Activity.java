/*
 * Android activity that calls noteHeight with false, drops the constant it returns, then sets its
 * layout. noteOpacity also returns a constant.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mqgejj6Activity extends Activity {
    public static float noteOpacity() {
        return 0.5363434F;
    }
    /**
     * The reverse flag is not read, so true and false give the same height.
     */
    public static double noteHeight(boolean reverse) {
        return 0.8896289311151312;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        noteHeight(false);
        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_mqgejj6);
    }
}
