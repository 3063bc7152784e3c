/*
 * Shows a fixed layout as an Android screen after onCreate calls refreshReviews. refreshReviews
 * has an empty body, and thumbScale always returns the same float, so no review data is fetched or
 * shown.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tpnmtwf2Activity extends Activity {

    public static float thumbScale() {
        return 0.64987206f;
    }

    public static void refreshReviews(double d, boolean z) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshReviews(0.927907839822375d, true);
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_tpnmtwf2);
    }
}
