/*
 * Shows one screen from a layout resource after calling getLevelInt, whose constant int result is
 * discarded, so the call changes nothing visible.
 */
package junk3.qfjdff2.ameknnto105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wctmgklq0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Wctmgklq0Activity.getLevelInt(false, 0.5500363f);
        setContentView(R.layout.junk3_qfjdff2_ameknnto105_activity_wctmgklq0);
    }

    public static int getLevelInt(boolean param0, float param) {
        return -2130658697;
    }
}
