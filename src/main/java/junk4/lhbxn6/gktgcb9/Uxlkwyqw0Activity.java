/*
 * Activity that calls greetingText, discards its string, then sets its layout.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uxlkwyqw0Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uxlkwyqw0Activity.greetingText();
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_uxlkwyqw0);
    }
    public static String greetingText() {
        return "dbnhpphwk";
    }

    /**
     * Returns false for both values of inverse, so the flag never flips the result.
     */
    public static boolean isEnabledFlag(boolean inverse) {
        return false;
    }
}
