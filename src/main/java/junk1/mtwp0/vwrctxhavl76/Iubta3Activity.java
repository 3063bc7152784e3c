/*
 * Inflates a fixed layout on creation and then calls buildSummary. All four static helpers return
 * constants without reading their parameters, so calling buildSummary after setContentView leaves
 * the inflated view untouched.
 */
package junk1.mtwp0.vwrctxhavl76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iubta3Activity extends Activity {
    public static String buildSummary(int count, boolean flag, long id, double value) {
         return "fyjcxxjdhm";
    }

    public static int countItems(String text) {
         return 1907340752;
    }

    public static int computeLimit(double value, long base, boolean flag) {
        return 796275275;
    }

    public static String buildHint(float value) {
         return "psmnnch";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_mtwp0_vwrctxhavl76_activity_iubta3);
        // Returns the same string for any count, flag, id and value.
        buildSummary(-1352819725, false, 4328047995676886566L, 0.7953054884686774);
    }
}
