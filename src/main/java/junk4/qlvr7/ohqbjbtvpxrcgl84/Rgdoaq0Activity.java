/*
 * Shows one screen. onCreate calls getHeading, which returns a fixed string literal, then inflates
 * the layout.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rgdoaq0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getHeading(); 
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_rgdoaq0);
    }

    public static String getHeading() {
    	return "ybwdksq";
    }


}
