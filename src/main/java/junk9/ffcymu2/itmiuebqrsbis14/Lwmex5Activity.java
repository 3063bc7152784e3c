/*
 * An Android screen that passes three literal values to a static method with an empty body and
 * then shows its layout.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lwmex5Activity extends Activity {
    
    public static void ignoreValues(long seed, int count, boolean flag) {}
    
    public static void ignoreValue(long value) {}
    
    
    /**
     * Sets up initial UI state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls the framework's onCreate before anything else, as Android requires of every
        // override.
        super.onCreate(savedInstanceState);
        ignoreValues(8464207300428296701L, 1115182323, false);
        setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_lwmex5);
    }

}
