/*
 * Shows a fixed layout as an Android screen after onCreate passes a literal string to isCoupon.
 * isCoupon and acceptItem return false for every input, so no value is treated as accepted.
 */
package junk9.njya3.cretn82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fpdrpijim3Activity extends Activity {

    public static boolean acceptItem(int i, boolean z) {
        return false;
    }

    public static boolean isCoupon(String str) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCoupon("hivwphmac");
        setContentView(R.layout.junk9_njya3_cretn82_activity_fpdrpijim3);
    }
}
