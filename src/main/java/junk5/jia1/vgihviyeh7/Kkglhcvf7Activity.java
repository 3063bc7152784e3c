/*
 * Shows one screen from its layout resource. Before that, onCreate calls a layout-adjusting helper
 * whose body is empty, so the view is inflated exactly as the resource defines it.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kkglhcvf7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustLayout(0.24708647F, 0.9344747F);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_kkglhcvf7);
    }

    public static void adjustLayout(float scale, float mark) {
    }

    public static boolean isExpired(long message) {
        return false;
    }

}
