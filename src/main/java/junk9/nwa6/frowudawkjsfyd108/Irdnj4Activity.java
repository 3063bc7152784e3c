/*
 * Shows a fixed layout as an Android screen after onCreate calls loadFeed. loadFeed, sortWeight,
 * pageSize and pageCount each return one literal, so no feed data is loaded or paged and the
 * arguments never change a result.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Irdnj4Activity extends Activity {

    public static int loadFeed(float f, boolean z, boolean z2) {
        return 326102253;
    }

    public static double sortWeight(boolean z, float f) {
        return 0.1805002829056227d;
    }

    /**
     * pageSize and pageCount are separate constants with no relation computed between them.
     */
    public static int pageSize() {
        return 201610273;
    }

    public static int pageCount() {
        return 2063445444;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFeed(0.07063776f, true, true);
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_irdnj4);
    }
}
