/*
 * Displays a single fixed layout; onCreate runs the base setup, calls checkReady, then inflates
 * the layout.
 */
package junk2.wd6.nveudyou23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dgbbbhfr5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkReady(534332756, 0.54928464f);
        setContentView(R.layout.junk2_wd6_nveudyou23_activity_dgbbbhfr5);
    }

    /**
     * Returns true for any id and weight, so the call in onCreate cannot change what happens next.
     */
    public static boolean checkReady(int id, float weight) {
        return true;
    }

}
