/*
 * Displays one fixed layout after calling isExpired, which returns false for any slot value.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Manvvx2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(0.008089423f);
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_manvvx2);
    }

    /**
     * Nothing is compared against slot, so no input counts as expired.
     */
    public static boolean isExpired(float slot) {
        return false;
    }

}
