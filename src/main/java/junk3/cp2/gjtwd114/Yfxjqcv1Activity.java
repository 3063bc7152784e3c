/*
 * Displays one fixed layout and then calls buildHint, which returns the same text for any ratio.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yfxjqcv1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_yfxjqcv1);
        buildHint(0.35692457504792974);
    }

    public static String buildHint(double ratio) {
        return "nalfnkl";
    }

    /**
     * Returns a fixed negative count on every call.
     */
    public static int countItems() {
        return -809260505;
    }

}
