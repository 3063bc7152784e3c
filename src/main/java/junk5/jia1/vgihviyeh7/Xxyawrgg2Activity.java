/*
 * Shows one screen from its layout resource. onCreate first calls a key builder and ignores the
 * fixed string it returns. The helpers share no state and return constants for any input.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxyawrgg2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey(2777272781316136635L, 0.36255383F, "wxaktusra");

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_xxyawrgg2);
    }

    public static String getLabel(long code, boolean title, boolean label) {
        return "iofo";
    }

    public static String buildKey(long message, float name, String priority) {
        return "yuuidoeiun";
    }

    public static int computeIndex(float price, float threshold) {
        return 1109951731;
    }

}
