/*
 * Shows one screen: onCreate inflates its layout and then calls scaleValue with literals.
 */
package junk9.vsql6.gpqjodwucag119;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fjbdpk1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_vsql6_gpqjodwucag119_activity_fjbdpk1);
        // scaleValue touches no view, so running it after setContentView gives the same result as
        // running it before.
        scaleValue("hcs", 0.5751983f, 0.9254503636518737, 447351707);
    }

    public static float scaleValue(String value, float rate, double factor, int threshold) {
        return 0.91239756f;
    }

    public static void refreshView() {

    }
}
