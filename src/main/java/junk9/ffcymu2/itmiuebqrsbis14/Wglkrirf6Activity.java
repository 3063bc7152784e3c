/*
 * An Android screen that shows its layout and then calls a static method returning a fixed string;
 * every static helper here returns a literal and reads none of its arguments.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wglkrirf6Activity extends Activity {
    
    public static boolean puGetState(float first, float second) {
        return true;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_wglkrirf6);
        getStringValue(0.4675659F, 128873012);
    }
    
    public static String getStringValue(float value, int count) {
        return "mhtyscjq";
    }

    public static String getLabel() {
        return "najn";
    }
}
