/*
 * Shows one screen from its layout after calling isVisible, which returns true and has its result
 * ignored. refresh has an empty body.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aicgb0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible();
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_aicgb0);
    }
    public static boolean isVisible() { return true; }
    public static void refresh() {  }
}
