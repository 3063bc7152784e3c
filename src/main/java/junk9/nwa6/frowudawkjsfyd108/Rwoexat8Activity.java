/*
 * Shows a fixed layout as an Android screen, then calls showPhotos. showPhotos returns true for
 * every flag and double, so the call has no effect on the view.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rwoexat8Activity extends Activity {

    public static boolean showPhotos(boolean z, double d) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_rwoexat8);
        showPhotos(false, 0.2612873278817167d);
    }
}
