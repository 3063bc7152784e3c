/*
 * Android screen that calls adjustLevel with fixed arguments during creation and then inflates its
 * own layout resource.
 */
package junk5.jubxbc9.gqnjpiqdi112;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mraxjv4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
setContentView(R.layout.junk5_jubxbc9_gqnjpiqdi112_activity_mraxjv4);
    }

    /**
     * Gives the same float for any flags and endpoints; no interpolation between start and end
     * takes place.
     */
    public static float blendLevel(boolean first, boolean second, float start, float end) { return 0.58454585f; }
}
