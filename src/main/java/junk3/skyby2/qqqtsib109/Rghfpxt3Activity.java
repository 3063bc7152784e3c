/*
 * Shows one screen from a layout resource after calling getCountInt, which reads neither the
 * String nor the double and returns a fixed int that onCreate discards.
 */
package junk3.skyby2.qqqtsib109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rghfpxt3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Rghfpxt3Activity.getCountInt("jwrgfqdxud", 0.05691883389489272);
        setContentView(R.layout.junk3_skyby2_qqqtsib109_activity_rghfpxt3);
    }

    public static int getCountInt(String param0, double param) {
        return -1466754318;
    }
}
