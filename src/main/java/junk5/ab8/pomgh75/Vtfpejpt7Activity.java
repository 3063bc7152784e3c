/*
 * Shows one screen from its layout resource. onCreate first calls a check that returns false for
 * any tag and ignores the answer.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vtfpejpt7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed("yisni");

        setContentView(R.layout.junk5_ab8_pomgh75_activity_vtfpejpt7);
    }

    public static boolean isAllowed(String tag) {
        return false;
    }

}
