/*
 * Android screen that passes a fixed count to applyCount during creation and then inflates its
 * layout.
 */
package junk5.jubxbc9.gqnjpiqdi112;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Neqxoawi1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyCount(932430669);
setContentView(R.layout.junk5_jubxbc9_gqnjpiqdi112_activity_neqxoawi1);
    }

    /**
     * Has an empty body, so the count passed in is neither stored nor checked.
     */
    public static void applyCount(int value) {
    }
}
