/*
 * An Android screen that calls its one static helper, which returns a fixed long, and then shows
 * its layout.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ipyfhw1Activity extends Activity {
    
    public static long constantLong() {
        return -7266258304101010390L;
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantLong();
        setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_ipyfhw1);
    }
}
