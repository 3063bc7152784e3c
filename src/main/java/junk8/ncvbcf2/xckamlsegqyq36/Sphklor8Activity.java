/*
 * Activity that computes a slot from a flag, a long time and a float during creation and then sets
 * its layout. The slot helper returns one fixed int.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sphklor8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
computeSlot(false, 687981561069379290L, 0.61706436F);
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_sphklor8);
    }
    public static int computeSlot(boolean flag, long time, float value) {
        return 1106906121;
    }
}
