/*
 * Shows one screen. onCreate calls getFlagCode, which returns the same constant whether its flag
 * is true or false, then inflates the layout.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hpbmxiwtb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getFlagCode(false); 
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_hpbmxiwtb1);
    }

    public static int getFlagCode(boolean nonConstantFlag) {
    	return -1353301035;
    }


}
