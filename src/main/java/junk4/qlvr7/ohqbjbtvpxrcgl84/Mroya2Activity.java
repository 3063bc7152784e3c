/*
 * Shows one screen. onCreate calls getOffset, which returns a fixed int and changes nothing,
 * before inflating the layout.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mroya2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getOffset(); 
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_mroya2);
    }

    public static int getOffset() {
    	return -614941414;
    }


}
