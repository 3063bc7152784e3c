/*
 * Activity that checks visibility through a static method during creation and then shows its
 * layout. The visibility check returns true for any id and flag, and the version helper returns a
 * fixed int.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vekyqjmo7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
isVisible(-541680211, true);
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_vekyqjmo7);
    }
    public static int computeVersion(String text, float value) {
        return -798566524;
    }
    public static boolean isVisible(int id, boolean flag) {
        return true;
    }
}
