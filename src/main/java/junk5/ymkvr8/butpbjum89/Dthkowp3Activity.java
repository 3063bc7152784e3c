/*
 * Displays a fixed layout after calling its one static helper, which returns a constant float that
 * onCreate drops.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dthkowp3Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        scaleFactor("vyaq", 1499671159);
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_dthkowp3);
    }

    /**
     * The result is the same for any label and value.
     */
    public static float scaleFactor(String label, int value) {
        return 0.74153906f;
    }
}
